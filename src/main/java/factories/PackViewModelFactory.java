package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welrator.camouflageskins.view_models.NorvaTraViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class PackViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final String packId;

    /**
     * @param application The application
     * @param packId The ID of the skins pack
     */
    public PackViewModelFactory(final Application application, final String packId) {
        this.application = application;
        this.packId = packId;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        try {
            // Accepts NorvaTraViewModel or any supertype of it. The requested class itself needs a
            // public (Application, String) constructor, which receives the pack id; otherwise
            // creation fails.
            if (modelClass.isAssignableFrom(NorvaTraViewModel.class)) {
                final Constructor<T> constructor = modelClass.getConstructor(Application.class, String.class);
                return constructor.newInstance(this.application, this.packId);
            } else {
                throw new RuntimeException("Cannot create an instance of " + modelClass);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                 | InvocationTargetException e) {
            // Any reflection failure, including one thrown by the constructor, is rethrown
            // unchecked with the original as its cause.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
