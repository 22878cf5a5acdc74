/*
 * Builds move and copy operations between two temporary folders through the builders over
 * ConceptOperationFactoryImpl. Each build gets a UserInputResource with a fixed answer, and the
 * calls to it are counted in asked. The single test walks four cases in order: a missing source, a
 * refused overwrite, an agreed overwrite, and a move to a backup-type location.
 */
package com.ur.polyscope.concept.operations.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.concept.operations.ConceptOperation;
import com.ur.polyscope.concept.operations.CopyOperationBuilder;
import com.ur.polyscope.concept.operations.MoveOperationBuilder;
import com.ur.polyscope.concept.operations.UserInputResource;
import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.polyscope.concept.operations.location.Types;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConceptOperationFactoryImplTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ConceptLocationFactoryImpl locations = new ConceptLocationFactoryImpl();
    private final MoveOperationBuilder moves = new MoveOperationBuilder(new ConceptOperationFactoryImpl());
    private final CopyOperationBuilder copies = new CopyOperationBuilder(new ConceptOperationFactoryImpl());
    /**
     * Counts prompts across the whole test, so expected values accumulate: 1 after the refusal,
     * then 2, still 2 after the move.
     */
    private int asked;

    @Test
    public void writesOverAnExistingFileOnlyWhenTheUserAgrees() throws Exception {
        File from = tmp.newFolder("from");
        File to = tmp.newFolder("to");
        ConceptLocation source = locations.get("a", from.getPath(), Types.getProgram());
        ConceptLocation target = locations.get("a", to.getPath(), Types.getProgram());

        // No source file exists yet, so the move cannot execute and its error names a.urp. asked
        // staying 0 here is what makes the later count 1.
        ConceptOperation missing = moves.buildMove(source, target, answer(true)).get(0);
        assertFalse(missing.canExecute());
        assertTrue(missing.getError().contains("a.urp"));

        Files.write(new File(from, "a.urp").toPath(), "new".getBytes());
        Files.write(new File(to, "a.urp").toPath(), "old".getBytes());
        // Both files exist, so the user is asked, and refusing leaves the copy unexecutable with
        // a.urp in its error.
        ConceptOperation refused = copies.buildCopy(source, target, answer(false)).get(0);
        assertFalse(refused.canExecute());
        assertTrue(refused.getError().contains("a.urp"));
        assertEquals(1, asked);

        ConceptOperation agreed = copies.buildCopy(source, target, answer(true)).get(0);
        assertTrue(agreed.canExecute());
        // An executable operation reports an empty error string, not null.
        assertEquals("", agreed.getError());
        agreed.execute();
        assertEquals("new", new String(Files.readAllBytes(new File(to, "a.urp").toPath())));
        assertEquals(2, asked);

        // The backup type with 2 writes the file as a.old2. asked stays 2, so this move puts no
        // question, and its refusing answer does not block it.
        ConceptOperation move = moves.buildMove(source, locations.get("a", to.getPath(), Types.getBackup(2)),
                answer(false)).get(0);
        assertTrue(move.canExecute());
        move.execute();
        assertFalse(new File(from, "a.urp").exists());
        assertTrue(new File(to, "a.old2").isFile());
        assertEquals(2, asked);
    }

    private UserInputResource answer(final boolean overwrite) {
        // The lambda ignores the destination; only the fixed answer and the count matter.
        return destination -> {
            asked++;
            return overwrite;
        };
    }
}
