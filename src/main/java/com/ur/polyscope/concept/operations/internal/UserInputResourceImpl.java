package com.ur.polyscope.concept.operations.internal;

import com.ur.i18n.FileManagerTextResource;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.filemanager.impl.ConfirmationMessageProvider;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.dialog.ConfirmationDialogListener;

import java.util.concurrent.CountDownLatch;

public class UserInputResourceImpl implements UserInputResource
{ 
    protected final FileManagerTextResource textResource;
    private final ConfirmationDialogCreator confirmationDialogCreator;
    private final ConfirmationMessageProvider confirmationMessageProvider;
    
   public UserInputResourceImpl(ViewContext viewContext)
   {
       this.textResource = viewContext.getTextResource(FileManagerTextResource.class);
       this.confirmationDialogCreator = viewContext.getTextResource(ConfirmationDialogCreator.class);
       this.confirmationMessageProvider = viewContext.getTextResource(ConfirmationMessageProvider.class);
   }
   
   /**
    * Blocks the calling thread until the user answers the overwrite dialog. OK returns true and
    * Cancel returns false. If the dialog delivered its callbacks on this same thread, the wait
    * below would never end.
    */
   @Override
   public boolean canOverwriteFileName(final ConceptLocation destination)
   {
       // This is a one-element array because the anonymous listener can only capture effectively
       // final locals, but it still has to store the answer. Until an answer comes it is false.
       final boolean[] overwrite = {false};
       // A count of one means whichever button is clicked first releases the wait.
       final CountDownLatch latch = new CountDownLatch(1);
       confirmationDialogCreator.showConfirmationDialog(confirmationMessageProvider.confirmOverwriteFile(destination.getName()), new ConfirmationDialogListener()
       {
            public void onOkClicked()
            {
                overwrite[0] = true;
                latch.countDown();
            }

            public void onCancelClicked()
            {
                overwrite[0] = false;
                latch.countDown();
            }
       });
       
       try
       {
           latch.await();
       }
       catch (InterruptedException e)
       {
           // An interrupted wait before any answer gives false; the interrupt status is kept.
           Thread.currentThread().interrupt();
       }
       
       return overwrite[0];
   }
}
