package com.ur.polyscope.filemanager.impl;

import java.io.File;
import java.util.Comparator;

/**
 * Directories sort before files. Names are compared case-insensitively, and at the first
 * difference a lowercase letter precedes the same letter in uppercase. Example: "apple" < "b" <
 * "B" < "c".
 */
public class FileNameSorter implements Comparator<File>
{
    @Override
    public int compare(File a, File b)
    {
        int comp = 0;

        //folders should be first.
        if(a.isDirectory())
        {
            // comp ends at -1 or +1 when exactly one is a directory. It stays 0 when both are
            // directories or both are files, and only then are names compared.
            comp--;
        }

        if(b.isDirectory())
        {
            comp++;
        }

        if(comp != 0)
        {
            return comp;
        }

        //Both are files or both are folders: compare by name.
        for(int i = 0; i < a.getName().length() && i < b.getName().length(); i++)
        {
            char ca = a.getName().charAt(i);
            char cb = b.getName().charAt(i);
            if(ca != cb)
            {
                //ascii order is wrong. 'E' < 'a' < 'e'. (important here)
                if (Character.toLowerCase(ca) == Character.toLowerCase(cb)) { 
                    //Lowercase letters come before the same letter in uppercase.
                    return Character.isLowerCase(ca) ? -1 : 1;
                } else { //Default sorting
                    // Only the sign of this difference matters.
                    return Character.toLowerCase(ca) - Character.toLowerCase(cb);
                }
            }
        }

        //Shorter should be first.
        return a.getName().length() - b.getName().length();
    }
}
