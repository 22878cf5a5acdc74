/*
 * Builds the File for a stored concept by joining a directory with a name and an extension chosen
 * from the location type's concept; the ConceptLocation overload unpacks name, path and type and
 * delegates to the first.
 */
package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.LocationType;
import com.ur.polyscope.filemanager.impl.FileExtensions;

import java.io.File;

public final class FileFactory
{
    private FileFactory()
    {
    }
    
    public static File getFile(String name, String path, LocationType type)
    {
        String extension = "";
        switch(type.getConcept())
        {
            case PROGRAM:
            {
                extension = FileExtensions.PROGRAM;
                break;        
            }
            case INSTALLATION:
            {
                extension = FileExtensions.INSTALLATION;
                break;
            }
            case VARIABLE:
            {
                extension = FileExtensions.VARIABLES;
                break;
            }
            case BACKUP:
            {
                // Backups add the instance to the extension, so name "a" with an instance of 2
                // gives "a.old2", the form FileExtensions.isBackup accepts when the instance is a
                // single digit.
                extension = FileExtensions.BACKUP + type.getInstance();
                break;
            }
            // Any other concept leaves the extension empty, so the file name ends in a bare dot.
            default:
                break;
        }
        
        return new File(path, name + "." + extension);
    }
    
    public static File getFile(ConceptLocation conceptLocation)
    {
       return getFile(conceptLocation.getName(), conceptLocation.getPath(), conceptLocation.getType());
    }
}
