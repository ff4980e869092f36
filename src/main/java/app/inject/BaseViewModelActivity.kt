/*
 * Creates the activity's component manager lazily, once, under a lock, and passes it to the
 * ViewModel factory and the generated component lookup. In onCreate, only when the application
 * also owns a component manager, it fetches the retained ViewModel from the parent manager's owner
 * store, keeps that ViewModel's state holder and gives it this activity's creation extras if it
 * has none. onDestroy clears those extras again, so onCreate must run first for the holder to be
 * set.
 */
package app.inject

import activity.ActivityResultHost
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.yahoo.launcher.MainActivity
import components.ComponentManager
import retained.RetainedComponentViewModel as RetainedViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import holders.ComponentManagerOwner
import holders.ExtrasHolder as StateHolder
import lifecycle.ViewModelLookup
import builders.ViewModelComponentBuilder
import util.entryPointOf
import di.viewmodel.ViewModelHost as FactoryEntryPoint
import viewmodels.InjectingViewModelFactory
import app.viewmodel3.HiltViewModelFactory as RetainedFactory
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Base class of [MainActivity] that owns its component manager, supplies the injecting
 * ViewModel factory and keeps the retained state holder's creation extras.
 */
abstract class BaseViewModelActivity : ActivityResultHost(), ComponentManagerOwner {
    var stateHolder: StateHolder? = null

    /**
     * Volatile so that a thread reading the field outside the lock in componentManager sees a
     * fully built manager.
     */
    @Volatile
    var viewModelHolder: ComponentManager? = null
    val componentLock = Any()
    @JvmField var started = false

    init {
        // Register the startup listener; it runs at once if the context is already available.
        val listener = ActivityStartupListener(this as MainActivity)
        val helper = contextHelper
        val context = helper.b as ActivityResultHost?
        if (context != null) {
            listener.onContextAvailable(context)
        }
        @Suppress("UNCHECKED_CAST")
        (helper.a as CopyOnWriteArraySet<Any>).add(listener)
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            // The activity's component must be a FeatureFlagRegistry, or this cast throws
            // ClassCastException.
            val entryPoints = entryPointOf(this, FactoryEntryPoint::class.java) as FeatureFlagRegistry
            val keys = entryPoints.createFlagMap()
            val builder = ViewModelComponentBuilder(entryPoints.component, entryPoints.componentScope, false)
            // requireNonNull throws NullPointerException if the inherited default factory is null,
            // rather than building a factory around a null delegate.
            return InjectingViewModelFactory(keys, Objects.requireNonNull(defaultFactory), builder)
        }

    fun componentManager(): ComponentManager {
        if (viewModelHolder == null) {
            synchronized(componentLock) {
                // Checked again inside the lock so that when two threads pass the first null check
                // together, only one manager is created and the other thread reuses it.
                if (viewModelHolder == null) {
                    viewModelHolder = ComponentManager(this)
                }
            }
        }
        return viewModelHolder!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentManagerOwner) {
            // The parent must itself be a ComponentManager, or this cast throws
            // ClassCastException.
            val retained = componentManager().parent as ComponentManager
            val owner = retained.owner
            val factory = RetainedFactory(1, retained.parent as ActivityResultHost)
            val provider = ViewModelLookup(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
            val modelClass = RetainedViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key uses ViewModelProvider's default-key form, so it finds the same instance
            // that a plain ViewModelProvider lookup by class would return.
            val holder = (provider.getViewModel(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                modelClass
            ) as RetainedViewModel).stateHolder
            stateHolder = holder
            // Extras are filled only when empty, so the first extras stored stay in the retained
            // holder until onDestroy sets them to null.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras as MutableCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The safe call matters because stateHolder stays null when the application is not a
        // ComponentManagerOwner.
        stateHolder?.extras = null
    }
}
