package androidx.camera.camera2.internal.compat.params;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class b {
    /* Walks the tree below the given path at most one level deep. */
    public static void walkFileTree(Path from, Set<FileVisitOption> options, FileVisitor<? super Path> visitor) throws IOException {
        // With a depth of 1 the start path and its direct entries are visited, but subdirectories
        // are not entered: they reach visitFile rather than preVisitDirectory.
        Files.walkFileTree(from, options, 1, visitor);
    }
}
