/*
 * ViewModel factory that builds SkinItemViewModel or a requested supertype by reflection. It
 * passes the application and one Skin to the class's public (Application, Skin) constructor, and
 * wraps any failure in a RuntimeException.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.view_models.SkinItemViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class SkinItemViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final Skin skinItem;

    public SkinItemViewModelFactory(Application application, final Skin skinItem) {
        this.application = application;
        this.skinItem = skinItem;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The interface default forwards to the one-argument create below.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        try {
            // Accepts SkinItemViewModel and its supertypes; a supertype without an (Application,
            // Skin) constructor fails with NoSuchMethodException, which is rethrown below.
            if (modelClass.isAssignableFrom(SkinItemViewModel.class)) {
                final Constructor<T> constructor = modelClass.getConstructor(Application.class, Skin.class);
                return constructor.newInstance(this.application, this.skinItem);
            } else {
                throw new RuntimeException("Cannot create an instance of " + modelClass);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                 | InvocationTargetException e) {
            // Reflection failures, including exceptions thrown inside the constructor, are wrapped
            // with the cause kept.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
