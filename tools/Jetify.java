// Build step (tools/resources.sh): the Jetifier processor, which the Android Gradle plugin runs on
// libraries built against the support library (ARouter), rewrites each given jar to AndroidX in place.
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File jar = new File(path), out = new File(path + ".jetified.jar");
            processor.transform2(Set.of(new FileMapping(jar, out)), true, false);
            Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
