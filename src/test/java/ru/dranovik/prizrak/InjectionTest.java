/*
 * Checks Toothpick's generated registries and the wiring of the router. The first test reads a
 * private map from FactoryRegistry and from ScreenRegistry by reflection. For each class name key,
 * it checks that the registry gives back a factory or member injector whose type argument is that
 * class. The second test launches AppActivity and compares the app scope's AppRouter with the
 * activity's and with that of the fragment in the container.
 */
package ru.dranovik.prizrak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import nav.core.AppRouter;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.AppActivity;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Toothpick;

/** The injection the start rests on: the registries App installs, and the one router. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> keys(Object registry, String field) throws Exception {
        // The field is looked up by name on the registry's own class, so the name passed in must
        // match its declared field.
        Field table = registry.getClass().getDeclaredField(field);
        table.setAccessible(true);
        return (Map<String, Integer>) table.get(registry);
    }

    private static Type builtType(Object factoryOrInjector) {
        // Returns the first type argument of the first parameterized interface; for example, a
        // class implementing Factory<Foo> gives Foo.
        for (Type type : factoryOrInjector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType) return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        throw new AssertionError(factoryOrInjector.getClass() + " names no type");
    }

    @Test
    public void everyRegistryKeyNamesAClassWhoseFactoryOrInjectorIsForIt() throws Exception {
        FactoryRegistry factories = new FactoryRegistry();
        for (String name : keys(factories, "indexByClassName").keySet()) {
            // Class.forName throws when a key names no class that can be loaded.
            Class<?> type = Class.forName(name);
            Factory<?> factory = factories.getFactory(type);
            assertNotNull(name, factory);
            assertEquals(name, type, builtType(factory));
        }
        ScreenRegistry injectors = new ScreenRegistry();
        for (String name : keys(injectors, "classIds").keySet()) {
            Class<?> type = Class.forName(name);
            MemberInjector<?> injector = injectors.getMemberInjector(type);
            assertNotNull(name, injector);
            assertEquals(name, type, builtType(injector));
        }
    }

    @Test
    public void theActivityAndItsFragmentsShareTheAppsOneRouter() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Idling lets the first fragment be added to the container before it is looked up.
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The field is declared on BaseFragment, so it is looked up there rather than on the shown
        // fragment's own class.
        Field fragmentRouter = BaseFragment.class.getDeclaredField("router");
        fragmentRouter.setAccessible(true);
        AppRouter router = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(AppRouter.class);
        assertSame(router, activity.router);
        // assertSame requires the same instance, not an equal one.
        assertSame(router, fragmentRouter.get(shown));
    }
}
