// Stands in for the shrunk MutableLiveData: the served LiveData with its setters public.
package androidx.lifecycle;

public class b0_2 extends a0_2 {
    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }
}
