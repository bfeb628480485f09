/*
 * Wraps java.nio.file.Files calls, a ClassValue lookup and a NoSuchFileException constructor in
 * static one-line methods. Each method passes its arguments straight through and returns the
 * library's result unchanged. Checked exceptions such as IOException reach the caller as they are.
 * No state is kept, so the calls are independent and may come in any order. Sets, maps, lists and
 * streams use raw types, so their element types are not checked here.
 */
package retrofit2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.Charset;
import java.nio.file.CopyOption;
import java.nio.file.DirectoryStream;
import java.nio.file.FileStore;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;


public final /* synthetic */ class Platform$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ BufferedWriter newBufferedWriter(Path path, Charset charset, OpenOption[] openOptionArr) throws IOException {
        return Files.newBufferedWriter(path, charset, openOptionArr);
    }

    /**
     * Encodes as UTF-8, and with an empty openOptionArr creates the file or truncates an existing
     * one.
     */
    public static /* synthetic */ BufferedWriter newBufferedWriter(Path path, OpenOption[] openOptionArr) throws IOException {
        return Files.newBufferedWriter(path, openOptionArr);
    }

    /**
     * ClassValue.get computes the value for cls on the first request and returns that same cached
     * value for later requests.
     */
    public static /* synthetic */ Object getCachedValue(ClassValue cache, Class cls) {
        return cache.get(cls);
    }

    public static /* synthetic */ String probeContentType(Path path) throws IOException {
        return Files.probeContentType(path);
    }

    /**
     * set holds the open options, and fileAttributeArr applies only when the call creates the
     * file.
     */
    public static /* synthetic */ SeekableByteChannel newByteChannel(Path path, Set set, FileAttribute[] fileAttributeArr) throws IOException {
        return Files.newByteChannel(path, set, fileAttributeArr);
    }

    /**
     * Yields only the entries the filter accepts, and the caller must close the stream to release
     * the directory handle.
     */
    public static /* synthetic */ DirectoryStream newDirectoryStream(Path path, DirectoryStream.Filter filter) throws IOException {
        return Files.newDirectoryStream(path, filter);
    }

    public static /* synthetic */ FileStore getFileStore(Path path) throws IOException {
        return Files.getFileStore(path);
    }

    public static /* synthetic */ NoSuchFileException newNoSuchFileException(String file) {
        return new NoSuchFileException(file);
    }

    /**
     * Creates the file in the default temporary-file directory, and a null suffix gives ".tmp".
     */
    public static /* synthetic */ Path createTempFile(String prefix, String suffix, FileAttribute[] fileAttributeArr) throws IOException {
        return Files.createTempFile(prefix, suffix, fileAttributeArr);
    }

    public static /* synthetic */ Path createTempDirectory(String prefix, FileAttribute[] fileAttributeArr) throws IOException {
        return Files.createTempDirectory(prefix, fileAttributeArr);
    }

    /**
     * Writes each element's text as one UTF-8 line, and with an empty openOptionArr the file is
     * created or truncated first.
     */
    public static /* synthetic */ Path writeLines(Path path, Iterable iterable, OpenOption[] openOptionArr) throws IOException {
        return Files.write(path, iterable, openOptionArr);
    }

    public static /* synthetic */ long getFileSize(Path path) throws IOException {
        return Files.size(path);
    }

    /**
     * attribute takes the form "view:name", for example "basic:lastModifiedTime", and a name
     * without a view is read as "basic".
     */
    public static /* synthetic */ Path setAttribute(Path path, String attribute, Object value, LinkOption[] linkOptionArr) throws IOException {
        return Files.setAttribute(path, attribute, value, linkOptionArr);
    }

    public static /* synthetic */ Path walkFileTree(Path path, FileVisitor fileVisitor) throws IOException {
        return Files.walkFileTree(path, fileVisitor);
    }

    public static /* synthetic */ Path createLink(Path link, Path existing) throws IOException {
        return Files.createLink(link, existing);
    }

    /**
     * With an empty copyOptionArr the move fails if target already exists.
     */
    public static /* synthetic */ Path movePath(Path source, Path target, CopyOption[] copyOptionArr) throws IOException {
        return Files.move(source, target, copyOptionArr);
    }

    /**
     * Returns the number of bytes written to outputStream.
     */
    public static /* synthetic */ long copyPathToStream(Path path, OutputStream outputStream) throws IOException {
        return Files.copy(path, outputStream);
    }

    /**
     * Reads the whole file into memory, decoding it as UTF-8.
     */
    public static /* synthetic */ List readAllLines(Path path) throws IOException {
        return Files.readAllLines(path);
    }

    /**
     * Returns a map from each requested attribute name to its value.
     */
    public static /* synthetic */ Map readAttributes(Path path, String attributes, LinkOption[] linkOptionArr) throws IOException {
        return Files.readAttributes(path, attributes, linkOptionArr);
    }

    public static /* synthetic */ BufferedReader newBufferedReader(Path path) throws IOException {
        return Files.newBufferedReader(path);
    }

    /**
     * Without REPLACE_EXISTING in copyOptionArr, the copy fails if path already exists, and the
     * result is the number of bytes read.
     */
    public static /* synthetic */ long copyStreamToPath(InputStream inputStream, Path path, CopyOption[] copyOptionArr) throws IOException {
        return Files.copy(inputStream, path, copyOptionArr);
    }

    /**
     * The stream holds the file open, so the caller must close it, for example with
     * try-with-resources.
     */
    public static /* synthetic */ Stream streamLines(Path path) throws IOException {
        return Files.lines(path);
    }

    /**
     * Lists only direct entries, not recursively, and the stream must be closed to release the
     * directory.
     */
    public static /* synthetic */ Stream listDirectory(Path path) throws IOException {
        return Files.list(path);
    }

    /**
     * A maxDepth of 0 yields only path itself, and a maxDepth of 1 adds its direct entries.
     */
    public static /* synthetic */ Stream walkToDepth(Path path, int maxDepth, FileVisitOption[] fileVisitOptionArr) throws IOException {
        return Files.walk(path, maxDepth, fileVisitOptionArr);
    }

    /**
     * Walks the whole tree with no depth limit, and the returned stream must be closed.
     */
    public static /* synthetic */ Stream walk(Path path, FileVisitOption[] fileVisitOptionArr) throws IOException {
        return Files.walk(path, fileVisitOptionArr);
    }
}
