/*
 * Build step, not app code: does what the Android build's Jetifier does for AARs of the support-library
 * era. Each named AAR folder's classes.jar is rewritten from android.support.* to AndroidX with the
 * served jetifier-processor and its default mapping. Run by the pom (antrun, single-file source).
 * Arguments: the folder that holds the unpacked AARs, then the AAR folder names, or jar files to
 * rewrite in place (the route compiler, whose type names are support-library ones).
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (int i = 1; i < args.length; i++) {
            File jar = args[i].endsWith(".jar") ? new File(args[i]) : new File(new File(args[0], args[i]), "classes.jar");
            File out = new File(jar.getParentFile(), "classes-jetified.jar");
            processor.transform2(Collections.singleton(new FileMapping(jar, out)), true, true);
            Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + args[i]);
        }
    }
}
