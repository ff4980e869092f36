package testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric 4.18.1 can install the manifest's content providers before Application.onCreate, as
 * Android's ActivityThread does, but leaves it off and offers no setting for it: this runner turns its
 * test environment's switch on for the application it creates, and off again for the next test class
 * that shares the sandbox.
 */
open class ManifestProvidersRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        val install = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        install.invoke(environment, true)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            install.invoke(environment, false)
        }
    }
}
