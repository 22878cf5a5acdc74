/*
 * Routes requests to open a settings file, open an ordinary file or save a file to one of three
 * injected singleton card panels. Each method first stores the caller's FileContainer in the
 * target panel's fileContainer field and then asks that panel's flip manager to stack the current
 * card and switch to the panel's class. The panel's enter method reads that field and passes it to
 * super.enter, which is why the field is assigned before the switch. The switch argument is the
 * bare FileManagerConfiguration, or, in the overloads that take extensions, a wrapper that carries
 * them too.
 */
package com.ur.polyscope.filemanager.impl;

import com.ur.polyscope.filemanager.FileContainer;
import com.ur.polyscope.filemanager.FileManagerConfiguration;
import com.ur.polyscope.filemanager.FileTypePersistence;
import com.ur.polyscope.filemanager.OpenFileConfiguration;
import com.ur.polyscope.filemanager.SaveFileConfiguration;

import javax.inject.Inject;

public class G5FilePersistenceImpl implements FileTypePersistence {

    private final G5OpenSettingsFileCardPanel openSettingsFileCardPanel;
    private final G5OpenFileCardPanel openFileCardPanel;
    private final G5SaveFileCardPanel saveFileCardPanel;   

    @Inject
    public G5FilePersistenceImpl(final G5OpenSettingsFileCardPanel openSettingsFileCardPanel,
                                 final G5OpenFileCardPanel openFileCardPanel, final G5SaveFileCardPanel saveFileCardPanel)
    {       
        this.openSettingsFileCardPanel = openSettingsFileCardPanel;
        this.openFileCardPanel = openFileCardPanel;
        this.saveFileCardPanel = saveFileCardPanel;
    }

    public void openSettingsFile(FileContainer related,  FileManagerConfiguration fileManagerConfiguration) 
    {
        openSettingsFileCardPanel.fileContainer = related;      
        openSettingsFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(G5OpenSettingsFileCardPanel.class,fileManagerConfiguration);
    }

    /**
     * The extensions array is wrapped in an OpenFileConfiguration, so the panel reads
     * getReadableExtensions. Without it, the panel would fall back to a single empty extension.
     */
    public void openSettingsFile(FileContainer related,  FileManagerConfiguration fileManagerConfiguration, String[] extensions) 
    {
        openSettingsFileCardPanel.fileContainer = related;      
        openSettingsFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(G5OpenSettingsFileCardPanel.class,
                new OpenFileConfiguration(fileManagerConfiguration,extensions));
    }

    public void openFile(FileContainer related,  final FileManagerConfiguration fileManagerConfiguration) 
    {
        openFileCardPanel.fileContainer = related;      
        openFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(G5OpenFileCardPanel.class, fileManagerConfiguration);
    }

    /**
     * This overload works like the settings-file one but targets the ordinary open panel. The
     * array is used only through OpenFileConfiguration.
     */
    public void openFile(FileContainer related,  final FileManagerConfiguration fileManagerConfiguration,final String[] extensions) 
    {
        openFileCardPanel.fileContainer = related;      
        openFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(G5OpenFileCardPanel.class, new OpenFileConfiguration(fileManagerConfiguration,extensions));
    }   

    public void saveFile(FileContainer related,  final FileManagerConfiguration fileManagerConfiguration)
    {        
        saveFileCardPanel.fileContainer = related;
        saveFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(G5SaveFileCardPanel.class, fileManagerConfiguration);
    }

    /**
     * A single extension is wrapped in a SaveFileConfiguration, and the save panel reads it
     * through getWritableExtension. The plain saveFile overload leaves the panel to use an empty
     * string.
     */
    public void saveFile(FileContainer related,  final FileManagerConfiguration fileManagerConfiguration, final String extension)
    {        
        saveFileCardPanel.fileContainer = related;
        saveFileCardPanel.getFlipManager().stackCurrentCardAndSwitchTo(G5SaveFileCardPanel.class, 
                new SaveFileConfiguration(fileManagerConfiguration, extension));
    }  
}
