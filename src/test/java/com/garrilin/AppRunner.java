/*
 * Setup happens before Robolectric's own beforeTest, which creates the Application, so the
 * providers and singletons it starts see the reset state.
 */
package com.garrilin;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric's runner, starting each test as a device starts the app's process: the manifest's
 * content providers (androidx.startup, which initialises WorkManager) are created before the
 * Application, and the process-wide instances of androidx.startup and WorkManager begin empty.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The environment lives in the sandbox and is typed only as Object here, so the setter is
        // found and called by reflection.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Each pair is a class name and a static field. Clearing the field keeps a test from
        // reusing an instance that an earlier test's Application created.
        String[][] instances = {{"androidx.startup.AppInitializer", "sInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}, {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"}};
        for (String[] instance : instances) {
            // The classes are loaded through the sandbox's loader, because the app runs against
            // those copies and not the ones this runner sees.
            Field field = sandbox.getRobolectricClassLoader().loadClass(instance[0]).getDeclaredField(instance[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Runs last, after the reset, so the new Application starts from cleared singletons.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
