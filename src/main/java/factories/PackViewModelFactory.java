package factories;

import a3.m_2;

import android.app.Application;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.u0_2;

import com.welrator.camouflageskins.view_models.NorvaTraViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class PackViewModelFactory implements u0_2 {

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
    public s0_2 create(Class modelClass, k1.b_2 extras) {
        return m_2.a(this, modelClass, extras);
    }

    @Override
    public <T extends s0_2> T create(final Class<T> modelClass) {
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
