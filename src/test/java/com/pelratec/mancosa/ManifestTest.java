/*
 * Walks every compiled class under the app's package and, for each public, concrete, top-level
 * Activity or Service subclass, asks the package manager for its component entry. A
 * NameNotFoundException means the class is absent from the manifest, so its name is collected and
 * the walk goes on. All misses are asserted together at the end, so one run names every undeclared
 * class. The root of the compiled classes is found from the generated BuildConfig class.
 */
package com.pelratec.mancosa;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** Every activity and service class of the app is declared in the manifest. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {

    @Test
    public void everyActivityAndServiceIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // BuildConfig.class lies four directories below the classes root
        // (com/pelratec/mancosa/BuildConfig.class), so four getParent calls climb from the file to
        // that root, which later paths are relativized against.
        Path classes = new File(getClass().getClassLoader().getResource("com/pelratec/mancosa/BuildConfig.class").toURI())
                .toPath().getParent().getParent().getParent().getParent();
        List<String> missing = new ArrayList<>();
        int found = 0;
        try (Stream<Path> files = Files.walk(classes.resolve("com/pelratec/mancosa"))) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(p).toString();
                // Nested and anonymous classes, marked by $ in the file name, are skipped, so only
                // top-level classes are checked.
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                // Turns a relative path such as
                // com/pelratec/mancosa/ui/activity/LoginActivity.class into a binary class name;
                // passing false loads the class without running its static initialisers.
                Class<?> c = Class.forName(name.replace('/', '.').replace(".class", ""), false, getClass().getClassLoader());
                // Abstract bases and non-public classes are left out of the check.
                if (Modifier.isAbstract(c.getModifiers()) || !Modifier.isPublic(c.getModifiers())) {
                    continue;
                }
                ComponentName cn = new ComponentName(app, c);
                try {
                    if (Activity.class.isAssignableFrom(c)) {
                        found++;
                        pm.getActivityInfo(cn, 0);
                    } else if (Service.class.isAssignableFrom(c)) {
                        found++;
                        pm.getServiceInfo(cn, 0);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    missing.add(c.getName());
                }
            }
        }
        // Comparing against an empty list puts every missing class name in the failure message.
        assertEquals("not in the manifest", new ArrayList<String>(), missing);
        System.out.println("ManifestTest: " + found + " activities and services declared");
    }
}
