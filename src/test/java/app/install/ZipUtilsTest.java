/*
 * Builds a small archive in a temporary folder, unpacks it with ZipUtils.unzip and reads the
 * written files back as UTF-8. The archive holds a folder entry, a file nested two levels down and
 * a top-level file.
 */
package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** An archive with folders is unpacked whole: each folder made, each file in a folder written. */
public class ZipUtilsTest {
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void archiveWithFoldersIsUnpackedWhole() throws Exception {
        File zip = dir.newFile("bundle.zip");
        // The stream must be closed before unzip so the archive's central directory is written.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // web/js has no entry of its own, so unpacking must create the parent folders of
            // app.js itself.
            out.putNextEntry(new ZipEntry("web/"));
            out.putNextEntry(new ZipEntry("web/js/app.js"));
            out.write("run()".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html/>".getBytes(StandardCharsets.UTF_8));
        }
        File target = new File(dir.getRoot(), "bundle");

        ZipUtils.unzip(zip, target, false);

        assertTrue(new File(target, "web").isDirectory());
        assertEquals("run()", new String(Files.readAllBytes(new File(target, "web/js/app.js").toPath()), StandardCharsets.UTF_8));
        assertEquals("<html/>", new String(Files.readAllBytes(new File(target, "index.html").toPath()), StandardCharsets.UTF_8));
    }
}
