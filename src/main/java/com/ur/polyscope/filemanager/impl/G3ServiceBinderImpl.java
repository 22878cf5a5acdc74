/*
 * Registers the file manager's implementations with the injection binder: persistence, card-panel
 * contributions, file strategies, file renderers registered under string keys, image and style
 * wrappers, USB and clipboard sources, and the concept factories. bind does all of the
 * registration, choosing the text resource and the USB directory filter from Settings flags. load
 * runs on the builder afterwards and asks it for the USB action listener. Several classes only get
 * static binding requests, so the container fills in their static members instead of binding them
 * as interfaces.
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
import com.ur.polyscope.filemanager.impl.operations.CreateDirectoryOperation;
import com.ur.polyscope.filemanager.impl.operations.FileOperations;
import com.ur.polyscope.filemanager.impl.operations.InstallationFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.ProgramFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.ProgramFileStrategy;
import com.ur.polyscope.filemanager.impl.operations.RenameOperationFactory;
import com.ur.polyscope.filemanager.impl.operations.ScriptFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.URCapFileRenderer;
import com.ur.polyscope.filemanager.impl.operations.VariablesFileRenderer;
import com.ur.polyscope.filemanager.impl.usb.IUSBFileOperation;
import com.ur.polyscope.filemanager.impl.usb.PerformUSBActionModelSource;
import com.ur.polyscope.filemanager.impl.usb.SimulatedUSBDirectoryFilter;
import com.ur.polyscope.filemanager.impl.usb.USBActionListener;
import com.ur.polyscope.filemanager.impl.usb.USBActionModelSource;
import com.ur.polyscope.filemanager.impl.usb.USBDirectoryFilter;
import com.ur.polyscope.filemanager.impl.usb.USBDirectoryFilterImpl;
import com.ur.polyscope.filemanager.impl.usb.USBFileOperationImpl;
import com.ur.polyscope.filemanager.impl.usb.USBState;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.util.logging.Log;

import java.util.Locale;

public class G3ServiceBinderImpl implements ServicesBinder {


    public void bind(Binder binder) {
        bindTextResource(binder);

        // One implementation class is bound to both persistence interfaces.
        binder.bindClass(FilePersistence.class, FilePersistenceImpl.class);
        binder.bindClass(FileTypePersistence.class, FilePersistenceImpl.class);

        // The same extension point takes several classes, so both card-panel contributions are
        // added to it, and the two file strategies below are added to theirs the same way.
        binder.bindToExtensionPoint(CardPanelMappedContribution.class, FileManagerContributions.class);
        binder.bindToExtensionPoint(CardPanelMappedContribution.class, SettingsFileManagerContributions.class);
        binder.bindClass(FileSystemActionFactory.class, FileSystemActionFactoryImpl.class);
        binder.bindToExtensionPoint(FileStrategy.class, ProgramFileStrategy.class);
        binder.bindToExtensionPoint(FileStrategy.class, BackupFileStrategy.class);
        // Each renderer is registered under a key such as "urp" or "script" on the same
        // SwingFileRenderer extension point, so a renderer can be picked by that key.
        binder.bindKeyToExtensionPoint("installation", SwingFileRenderer.class, InstallationFileRenderer.class);
        binder.bindKeyToExtensionPoint("urp", SwingFileRenderer.class, ProgramFileRenderer.class);
        binder.bindKeyToExtensionPoint("script", SwingFileRenderer.class, ScriptFileRenderer.class);
        binder.bindKeyToExtensionPoint("urcap", SwingFileRenderer.class, URCapFileRenderer.class);
        binder.bindKeyToExtensionPoint("variables", SwingFileRenderer.class, VariablesFileRenderer.class);



        // These classes are named for static binding, not bound to an interface, so the container
        // sets their static members and nothing is looked up through them.
        binder.requestStaticBinding(RenameOperationFactory.class);
        binder.requestStaticBinding(FileSystemModel.class);
        binder.requestStaticBinding(FileElementRenderer.class);
        binder.requestStaticBinding(G5FileElementRenderer.class);
        binder.requestStaticBinding(CreateDirectoryOperation.class);
        binder.requestStaticBinding(FileOperations.class);

        binder.bindClass(SharedImageResource.class, G3ImageResourceWrapper.class);
        binder.bindClass(SharedStyleResource.class, G3StyleResourceWrapper.class);
        binder.bindToExtensionPoint(DashBoardAction.class, PerformUSBActionModelSource.class);

        binder.bindClass(IUSBFileOperation.class, USBFileOperationImpl.class);
        // The anonymous TypeLiteral subclass keeps the generic argument, so Recipe<USBState> and
        // Recipe<ClipboardFileHolder> are separate keys, each supplied by its own provider class.
        binder.bindProvider(new TypeLiteral<Recipe<USBState>>() {
        }, USBActionModelSource.class);
        binder.requestStaticBinding(USBState.class);
        binder.requestStaticBinding(USBActionListener.class);
        binder.bindProvider(new TypeLiteral<Recipe<ClipboardFileHolder>>() {}, ClipboardModelSource.class);

        // Like the text resource, the USB filter binding depends on a Settings flag, so the choice
        // is kept in a helper.
        bindUSBFilter(binder);

        binder.bindClass(ConceptLocationFactory.class, ConceptLocationFactoryImpl.class);
        binder.bindClass(ConceptOperationFactory.class, ConceptOperationFactoryImpl.class);
    }

    /**
     * The returned listener is discarded, so the call only serves to make the builder create the
     * listener now instead of waiting until something depends on it.
     */
    public void load(Builder builder) {
       builder.get(USBActionListener.class);
    }

    /**
     * With the dummy-language setting, one pre-built instance using a Locale named "dummy" is
     * bound. Otherwise the container constructs FileManagerTextResourceImpl itself.
     */
    private void bindTextResource(Binder binder) {
        if (Settings.useDummyLanguage()) {
            binder.bindInstance(FileManagerTextResource.class,new FileManagerTextResourceImpl(new Locale("dummy")));
        } else {
            binder.bindClass(FileManagerTextResource.class, FileManagerTextResourceImpl.class);
        }
    }

    /**
     * With simulated USB, a warning is logged because any directory whose name contains 'USB' is
     * then treated as external media. Otherwise the regular filter implementation is bound.
     */
    private void bindUSBFilter(Binder binder) {
        if (Settings.useSimulatedUSB()) {
            Log.warning("Any directory names containing 'USB' will be treated as external media");
            binder.bindClass(USBDirectoryFilter.class, SimulatedUSBDirectoryFilter.class);
        } else {
            binder.bindClass(USBDirectoryFilter.class, USBDirectoryFilterImpl.class);
        }
    }
}
