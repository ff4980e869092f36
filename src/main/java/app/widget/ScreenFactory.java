/*
 * Zero-argument factory whose invoke picks what to build from the type tag fixed at construction.
 * Tags 3 to 12 produce serializers for navigation screens, 15 to 20 return JSON element serializer
 * descriptors and an instance, and later tags supply settings storage, image-loading defaults, a
 * disk cache sized from its volume and a network fetcher factory. Some tags return shared
 * singletons while others build a new object on each call, so a caller needing one instance should
 * invoke once and keep the result.
 */
package app.widget;

import app.navigation.routes.BackScreen;
import app.navigation.routes.Screen;
import app.navigation.routes.DefaultScreen;
import app.navigation.routes.HomeScreen;
import app.navigation.routes.LoginGraph;
import app.navigation.routes.LoginGraphSerializer;
import app.navigation.routes.MainGraph;
import app.navigation.routes.MainGraphSerializer;
import app.navigation.routes.OnboardingGraph;
import app.navigation.routes.OnboardingGraphSerializer;
import app.navigation.routes.OnboardingStagesScreen;
import app.navigation.routes.OnboardingWelcomeScreen;
import app.navigation.routes.OnboardingPermissionsScreen;
import app.navigation.routes.OnboardingPermissionsScreenSerializer;
import app.navigation.routes.SearchScreen;
import app.navigation.routes.SettingsScreen;
import app.navigation.routes.SettingsAboutScreen;
import app.navigation.routes.SettingsHomeStyleScreen;
import app.navigation.routes.TransparentDetail;
import app.navigation.routes.TransparentDetailSerializer;
import app.navigation.routes.Wallpaper;
import app.navigation.routes.WallpaperSerializer;

import app.navigation.state.RouteDefaults;
import app.navigation.state.RouteRegistry;

import app.serialization.internal.ListSerializer;

import app.serialization.json.ArrayElementSerializer;
import app.serialization.json.LiteralElementSerializer;
import app.serialization.json.NullElementSerializer;
import app.serialization.json.ObjectElementSerializer;
import app.serialization.json.PrimitiveElementSerializer;

import Q.CompositionLocal;

import app.config.GridConfig;

import app.diskcache.DiskCacheImpl;

import app.fetch.DefaultFetchPolicy;
import app.fetch.network.NetworkFetcherFactory;

import app.http.HttpClient;

import app.image.DefaultModelEquality;
import app.image.DefaultPreviewHandler;
import app.image.ImageLocals;

import app.io.FileSystem;
import app.io.JvmFileSystem;
import app.io.Path;

import kotlin.ranges.RangesKt;

import kotlin.reflect.KClass;

import app.settings.SettingsStore;

import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.serialization.KSerializer;
import app.serialization.SealedClassSerializer;

public final class ScreenFactory implements Function0 {
   /**
    * Selects the branch of invoke; any value outside 0 to 28 falls to the default branch.
    */
   public final int type;

   public ScreenFactory(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            // Tag 0 never yields a value; every call throws IllegalStateException.
            throw new IllegalStateException("AppWidgetHost is not provided");
         case 1:
            // Tags 1, 2, 22 and 25 do nothing and return Unit.
            return Unit.INSTANCE;
         case 2:
            return Unit.INSTANCE;
         case 3: {
            // Subclasses and serializers are paired by position, so both arrays hold 15 entries in
            // the same order and a new screen must go into both at the same index.
            KClass baseClass = Reflection.getOrCreateKotlinClass(Screen.class);
            KClass[] subclasses = {Reflection.getOrCreateKotlinClass(BackScreen.class),
                  Reflection.getOrCreateKotlinClass(DefaultScreen.class),
                  Reflection.getOrCreateKotlinClass(HomeScreen.class), Reflection.getOrCreateKotlinClass(LoginGraph.class),
                  Reflection.getOrCreateKotlinClass(MainGraph.class), Reflection.getOrCreateKotlinClass(OnboardingGraph.class),
                  Reflection.getOrCreateKotlinClass(OnboardingStagesScreen.class),
                  Reflection.getOrCreateKotlinClass(OnboardingWelcomeScreen.class),
                  Reflection.getOrCreateKotlinClass(OnboardingPermissionsScreen.class),
                  Reflection.getOrCreateKotlinClass(SearchScreen.class),
                  Reflection.getOrCreateKotlinClass(SettingsScreen.class),
                  Reflection.getOrCreateKotlinClass(SettingsAboutScreen.class),
                  Reflection.getOrCreateKotlinClass(SettingsHomeStyleScreen.class),
                  Reflection.getOrCreateKotlinClass(TransparentDetail.class),
                  Reflection.getOrCreateKotlinClass(Wallpaper.class)};
            // Singleton screens get a serializer built from a serial name and the shared instance,
            // using the same names as the serializers built separately for tags 4 to 12.
            ListSerializer back = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Back", BackScreen.INSTANCE, new Annotation[0]);
            ListSerializer defaultScreen = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Default", DefaultScreen.INSTANCE, new Annotation[0]);
            ListSerializer home = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Home", HomeScreen.INSTANCE, new Annotation[0]);
            ListSerializer onboardingStages = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.OnboardingStages", OnboardingStagesScreen.INSTANCE, new Annotation[0]);
            ListSerializer onboardingWelcome = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.OnboardingWelcome", OnboardingWelcomeScreen.INSTANCE, new Annotation[0]);
            ListSerializer search = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Search", SearchScreen.INSTANCE, new Annotation[0]);
            ListSerializer settings = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Settings", SettingsScreen.INSTANCE, new Annotation[0]);
            ListSerializer settingsAbout = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.SettingsAbout", SettingsAboutScreen.INSTANCE, new Annotation[0]);
            ListSerializer settingsHomeStyle = new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.SettingsHomeStyle", SettingsHomeStyleScreen.INSTANCE, new Annotation[0]);
            KSerializer[] serializers = {back, defaultScreen, home, LoginGraphSerializer.INSTANCE,
                  MainGraphSerializer.INSTANCE, OnboardingGraphSerializer.INSTANCE, onboardingStages,
                  onboardingWelcome, OnboardingPermissionsScreenSerializer.INSTANCE, search, settings,
                  settingsAbout, settingsHomeStyle, TransparentDetailSerializer.INSTANCE,
                  WallpaperSerializer.INSTANCE};
            return new SealedClassSerializer(baseClass, subclasses, serializers, new Annotation[0]);
         }
         case 4:
            // Tags 4 to 12 each build a fresh serializer for one singleton screen, matching the
            // one embedded in tag 3 by name and instance.
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Back", BackScreen.INSTANCE, new Annotation[0]);
         case 5:
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Default", DefaultScreen.INSTANCE, new Annotation[0]);
         case 6:
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Home", HomeScreen.INSTANCE, new Annotation[0]);
         case 7:
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.OnboardingStages", OnboardingStagesScreen.INSTANCE, new Annotation[0]);
         case 8:
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.OnboardingWelcome", OnboardingWelcomeScreen.INSTANCE, new Annotation[0]);
         case 9:
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Search", SearchScreen.INSTANCE, new Annotation[0]);
         case 10:
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.Settings", SettingsScreen.INSTANCE, new Annotation[0]);
         case 11:
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.SettingsAbout", SettingsAboutScreen.INSTANCE, new Annotation[0]);
         case 12:
            return new ListSerializer("com.yahoo.launcher.ui.navigation.Screens.SettingsHomeStyle", SettingsHomeStyleScreen.INSTANCE, new Annotation[0]);
         case 13:
            // Tags 13 and 14 hand back shared route singletons rather than new objects.
            return RouteDefaults.INSTANCE;
         case 14:
            return RouteRegistry.INSTANCE;
         case 15:
            // Tags 15 to 19 return the JSON element serializer descriptors, and tag 20 the null
            // element serializer itself.
            return PrimitiveElementSerializer.descriptor;
         case 16:
            return NullElementSerializer.descriptor;
         case 17:
            return LiteralElementSerializer.descriptor;
         case 18:
            return ObjectElementSerializer.descriptor;
         case 19:
            return ArrayElementSerializer.descriptor;
         case 20:
            return NullElementSerializer.INSTANCE;
         case 21:
            // Delegates to the settings factory on every call.
            return SettingsStore.factory.create();
         case 22:
            return Unit.INSTANCE;
         case 23: {
            CompositionLocal local = ImageLocals.current;
            // Tags 23, 24 and 27 return shared image-loading defaults.
            return DefaultModelEquality.INSTANCE;
         }
         case 24:
            return DefaultPreviewHandler.INSTANCE;
         case 25:
            return Unit.INSTANCE;
         case 26: {
            JvmFileSystem fileSystem = FileSystem.SYSTEM;
            kotlin.coroutines.g_2 cleanupContext = kotlin.coroutines.g_2.d;
            // The cache lives in a coil3_disk_cache folder under the system temporary directory,
            // and 10485760 bytes (10 MiB) is the size kept if any step below throws.
            Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
            long maxSize = 10485760L;
            try {
               File file = directory.toFile();
               // The folder is created first so StatFs has an existing path to query; if a step
               // throws, the catch leaves maxSize at 10 MiB.
               file.mkdir();
               String absolutePath = file.getAbsolutePath();
               StatFs fs = new StatFs(absolutePath);
               // Volume bytes are block size times block count. A 2 GiB volume gives 0.02 ×
               // 2147483648 = 42949672 bytes, kept as is; 256 MiB gives 5368709, raised to
               // 10485760; 64 GiB gives 1374389534, capped at 262144000.
               long blockCountLong = fs.getBlockCountLong();
               // 2% of the volume, kept between 10 MB and 250 MB
               maxSize = RangesKt.coerceIn((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
            } catch (Exception ignored) {
            }
            // The cache receives the computed size, the system file system, the folder and the
            // context read before the try.
            return new DiskCacheImpl(maxSize, fileSystem, directory, cleanupContext);
         }
         case 27:
            return DefaultFetchPolicy.INSTANCE;
         case 28: {
            HttpClient client = new HttpClient();
            // Tag 28 builds a new HTTP client and network fetcher factory on every call.
            return new NetworkFetcherFactory(client);
         }
         default: {
            int stable = GridConfig.stable;
            // Any other tag, negative ones included, returns the boxed integer 2.
            return 2;
         }
      }
   }
}
