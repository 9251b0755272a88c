/*
 * ViewModel factory that builds SkinListViewModel or a requested supertype by reflection. It
 * passes the application and a page URL to the class's public (Application, String) constructor,
 * and wraps any failure in a RuntimeException.
 */
package factories;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welrator.camouflageskins.view_models.SkinListViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class PageUrlViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final String pageUrl;

    public PageUrlViewModelFactory(Application application, final String pageUrl) {
        this.application = application;
        this.pageUrl = pageUrl;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The interface default forwards to the one-argument create below.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        try {
            // Accepts SkinListViewModel and its supertypes; asking for ViewModel itself passes
            // this check, then fails with NoSuchMethodException, which is rethrown below.
            if (modelClass.isAssignableFrom(SkinListViewModel.class)) {
                final Constructor<T> constructor = modelClass.getConstructor(Application.class, String.class);
                return constructor.newInstance(this.application, this.pageUrl);
            } else {
                throw new RuntimeException("Cannot create an instance of " + modelClass);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                 | InvocationTargetException e) {
            // Reflection failures, including exceptions thrown by the constructor itself, are
            // wrapped with the cause kept.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
