package com.ur.polyscope.concept.operations.internal;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.ConceptOperationFactory;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.util.logging.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Makes operations that move or copy the file of one location (as FileFactory names it) to the
 * file of another. An operation can execute when its source exists and its target is free, or the
 * user agrees to overwrite it; the user is asked at most once per operation.
 */
public class ConceptOperationFactoryImpl implements ConceptOperationFactory {

    @Override
    public ConceptOperation createMove(ConceptLocation from, ConceptLocation to, UserInputResource userInputResource) {
        return new FileOperation(from, to, userInputResource, true);
    }

    @Override
    public ConceptOperation createCopy(ConceptLocation from, ConceptLocation to, UserInputResource userInputResource) {
        return new FileOperation(from, to, userInputResource, false);
    }

    private static class FileOperation implements ConceptOperation {
        private final ConceptLocation to;
        private final File source;
        private final File target;
        private final UserInputResource userInputResource;
        private final boolean move;
        /**
         * The user's answer to overwriting the target, or null while not asked yet.
         */
        private Boolean overwrite;

        FileOperation(ConceptLocation from, ConceptLocation to, UserInputResource userInputResource, boolean move) {
            this.to = to;
            this.source = FileFactory.getFile(from);
            this.target = FileFactory.getFile(to);
            this.userInputResource = userInputResource;
            this.move = move;
        }

        @Override
        public boolean canExecute() {
            return source.exists() && (!target.exists() || isOverwriteAllowed());
        }

        @Override
        public String getError() {
            if (!source.exists()) {
                return "The file " + source + " does not exist";
            }
            if (target.exists() && !isOverwriteAllowed()) {
                return "The file " + target + " already exists and was not overwritten";
            }
            return "";
        }

        @Override
        public void execute() {
            try {
                if (move) {
                    Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } else {
                    Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (IOException e) {
                Log.error("Unable to " + (move ? "move " : "copy ") + source + " to " + target, e);
            }
        }

        private boolean isOverwriteAllowed() {
            if (overwrite == null) {
                overwrite = userInputResource.canOverwriteFileName(to);
            }
            return overwrite;
        }
    }
}
