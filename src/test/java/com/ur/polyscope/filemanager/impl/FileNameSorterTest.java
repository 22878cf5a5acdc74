/*
 * Sorts real temporary files and folders with FileNameSorter. Folders come before files, names
 * compare ignoring case (alpha before Zed), and names equal but for case put lowercase first (b
 * before B).
 */
package com.ur.polyscope.filemanager.impl;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileNameSorterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void sortsFoldersFirstThenByNameIgnoringCaseLowercaseFirst() throws Exception {
        List<File> files = new ArrayList<File>();
        for (String name : new String[] {"c", "b", "B", "apple", "ab", "a"}) {
            files.add(tmp.newFile(name));
        }
        files.add(tmp.newFolder("Zed"));
        files.add(tmp.newFolder("alpha"));
        files.sort(new FileNameSorter());

        List<String> names = new ArrayList<String>();
        for (File file : files) {
            names.add(file.getName());
        }
        assertEquals("[alpha, Zed, a, ab, apple, b, B, c]", names.toString());
    }
}
