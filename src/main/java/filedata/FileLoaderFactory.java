/*
 * Turns a File into a resource by wrapping it in a FileFetcher. Width and height are ignored, and
 * no file is read here.
 */
package filedata;

import app.engine.Resource;
import app.transform.ResourceDecoder;

import java.io.File;

public class FileLoaderFactory implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(File source, int width, int height) {
        return new FileFetcher(source);
    }

    @Override
    public String getId() {
        return "";
    }
}
