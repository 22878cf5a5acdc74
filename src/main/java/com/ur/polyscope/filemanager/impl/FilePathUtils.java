package com.ur.polyscope.filemanager.impl;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Pattern;

/**
 * Path helpers for the breadcrumb.
 */
public final class FilePathUtils {

    private FilePathUtils() {
    }

    /**
     * Resolves the "." and ".." segments of an absolute path, e.g. "/a/b/../c" gives "/a/c". A ".."
     * at the root stays at the root.
     */
    public static String resolveRelativeParents(String path) {
        Deque<String> segments = new ArrayDeque<String>();
        for (String segment : path.split(Pattern.quote(File.separator))) {
            if (segment.equals("..")) {
                segments.pollLast();
            } else if (!segment.isEmpty() && !segment.equals(".")) {
                segments.addLast(segment);
            }
        }
        return File.separator + String.join(File.separator, segments);
    }
}
