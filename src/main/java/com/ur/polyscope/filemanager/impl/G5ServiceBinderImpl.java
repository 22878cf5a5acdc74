/*
 * Registers the file manager's bindings with the injection binder. These cover persistence,
 * restrictions, actions, file strategies, keyed file renderers, image and style wrappers, USB
 * state and actions, the clipboard, and the concept factories. The load method runs against the
 * built injector and eagerly fetches USBActionListener. Two Settings flags choose between
 * alternatives: a dummy-locale text resource or the normal one, and a simulated or real USB
 * directory filter.
 */
package com.ur.polyscope.filemanager.impl;

import com.google.inject.TypeLiteral;
import com.ur.dashboardserver.DashBoardAction;
import com.ur.i18n.FileManagerTextResource;
import com.ur.i18n.impl.FileManagerTextResourceImpl;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.react.Recipe;
import com.ur.polyscope.concept.operations.ConceptOperationFactory;
import com.ur.polyscope.concept.operations.internal.ConceptLocationFactoryImpl;
import com.ur.polyscope.concept.operations.internal.ConceptOperationFactoryImpl;
import com.ur.polyscope.concept.operations.location.ConceptLocationFactory;
import com.ur.polyscope.filemanager.FilePersistence;
import com.ur.polyscope.filemanager.FileStrategy;
import com.ur.polyscope.filemanager.FileTypePersistence;
import com.ur.polyscope.filemanager.SwingFileRenderer;
import com.ur.polyscope.filemanager.impl.actions.FileSystemActionFactory;
import com.ur.polyscope.filemanager.impl.actions.FileSystemActionFactoryImpl;
import com.ur.polyscope.filemanager.impl.operations.BackupFileStrategy;
import com.ur.polyscope.filemanager.impl.operations.ClipboardFileHolder;
import com.ur.polyscope.filemanager.impl.operations.ClipboardModelSource;
import com.ur.polyscope.filemanager.impl.operations.FileOperations;
import com.ur.polyscope.filemanager.impl.operations.InstallationFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.OperationRestriction;
import com.ur.polyscope.filemanager.impl.operations.OperationRestrictionImpl;
import com.ur.polyscope.filemanager.impl.operations.ProgramFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.ProgramFileStrategy;
import com.ur.polyscope.filemanager.impl.operations.ScriptFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.URCapFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.VariablesFileRenderer;
import com.ur.polyscope.filemanager.impl.usb.IUSBFileOperation;
import com.ur.polyscope.filemanager.impl.usb.PerformUSBActionModelSource;
import com.ur.polyscope.filemanager.impl.usb.SimulatedUSBDirectoryFilter;
import com.ur.polyscope.filemanager.impl.usb.USBActionListener;
import com.ur.polyscope.filemanager.impl.usb.USBActionModelSource;
import com.ur.polyscope.filemanager.impl.usb.USBBackupIndicatorFactory;
import com.ur.polyscope.filemanager.impl.usb.USBDirectoryFilter;
import com.ur.polyscope.filemanager.impl.usb.USBDirectoryFilterImpl;
import com.ur.polyscope.filemanager.impl.usb.USBFileOperationImpl;
import com.ur.polyscope.filemanager.impl.usb.USBState;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.util.logging.Log;

import java.util.Locale;

public class G5ServiceBinderImpl implements ServicesBinder 
{

    public void bind(Binder binder) 
    {
        bindTextResource(binder);
        // Both persistence interfaces resolve to the same implementation class,
        // G5FilePersistenceImpl.
        binder.bindClass(FilePersistence.class,G5FilePersistenceImpl.class);
        binder.bindClass(FileTypePersistence.class,G5FilePersistenceImpl.class);
        binder.bindClass(OperationRestriction.class, OperationRestrictionImpl.class);
        binder.bindToExtensionPoint(CardPanelMappedContribution.class, G5FileManagerContributions.class);
        binder.bindClass(FileSystemActionFactory.class, FileSystemActionFactoryImpl.class);

        // Both strategies are added to the FileStrategy extension point rather than one replacing
        // the other.
        binder.bindToExtensionPoint(FileStrategy.class,ProgramFileStrategy.class);
        binder.bindToExtensionPoint(FileStrategy.class,BackupFileStrategy.class);

        // Each renderer is contributed under a string key. The "urp" key matches the icon
        // G5ImageResourceWrapper returns for program files.
        binder.bindKeyToExtensionPoint("installation",SwingFileRenderer.class,InstallationFileRenderer.class);
        binder.bindKeyToExtensionPoint("urp",SwingFileRenderer.class,ProgramFileRenderer.class);
        binder.bindKeyToExtensionPoint("script",SwingFileRenderer.class,ScriptFileRenderer.class);
        binder.bindKeyToExtensionPoint("urcap",SwingFileRenderer.class,URCapFileRenderer.class);
        binder.bindKeyToExtensionPoint("variables",SwingFileRenderer.class,VariablesFileRenderer.class);


        binder.requestStaticBinding(FileOperations.class);
        binder.requestStaticBinding(FileSystemModel.class);
        binder.requestStaticBinding(G5FileElementRenderer.class);

        binder.bindClass(SharedImageResource.class,G5ImageResourceWrapper.class);
        binder.bindClass(SharedStyleResource.class,G5StyleResourceWrapper.class);

        binder.requestStaticBinding(G5FileSystemContext.class);

        binder.bindToExtensionPoint(DashBoardAction.class,PerformUSBActionModelSource.class);
        binder.bindClass(IUSBFileOperation.class,USBFileOperationImpl.class);
        // The anonymous TypeLiteral subclass keeps the generic argument. This lets
        // Recipe<USBState>, which the card panels take in their constructors, be bound to a
        // provider despite erasure.
        binder.bindProvider(new TypeLiteral<Recipe<USBState>>(){}, USBActionModelSource.class);
        binder.requestStaticBinding(USBState.class);
        binder.requestStaticBinding(USBActionListener.class);

        binder.requestStaticBinding(USBBackupIndicatorFactory.class);
        // The clipboard recipe is bound with the same TypeLiteral technique, here to
        // ClipboardModelSource.
        binder.bindProvider(new TypeLiteral<Recipe<ClipboardFileHolder>>(){}, ClipboardModelSource.class);

        bindUSBFilter(binder);
        binder.bindClass(ConceptLocationFactory.class, ConceptLocationFactoryImpl.class);
        binder.bindClass(ConceptOperationFactory.class, ConceptOperationFactoryImpl.class);
    }

    public void load(Builder builder) 
    {
        // Getting the listener here creates it during loading instead of waiting for the first
        // class that injects it.
        builder.get(USBActionListener.class);
    }

    private void bindTextResource(Binder binder) 
    {
        // When the dummy-language setting is on, a prebuilt instance with a "dummy" locale is
        // bound. Otherwise, the class is bound and the injector constructs it.
        if(Settings.useDummyLanguage()) 
        {
            binder.bindInstance(FileManagerTextResource.class, new FileManagerTextResourceImpl(new Locale("dummy")));
        } 
        else 
        {
            binder.bindClass(FileManagerTextResource.class, FileManagerTextResourceImpl.class);
        }
    }
    private void bindUSBFilter(Binder binder) 
    {
        if(Settings.useSimulatedUSB()) 
        {
            // The warning states the rule the simulated filter applies: any directory whose name
            // contains "USB" counts as external media.
            Log.warning("Any directory names containing 'USB' will be treated as external media");
            binder.bindClass(USBDirectoryFilter.class, SimulatedUSBDirectoryFilter.class);
        } 
        else 
        {
            binder.bindClass(USBDirectoryFilter.class, USBDirectoryFilterImpl.class);
        }
    }

}
