/*
 * Builds a small storage tree in a temporary folder, starts MainActivity through Robolectric and
 * checks the text Launcher.describe gives for it: the title, then one bracketed entry per folder
 * with its count.
 */
package com.app.imageviewer;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

/** The app starts as the launcher starts it and shows the folders that hold pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class MainActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startsOnTheFolderGrid() throws IOException {
        File root = tmp.newFolder("storage");
        // Secret holds .nomedia and Empty, made below, holds no file; the expected text leaves
        // both out and counts Camera's two files and Screens' one.
        for (String name : new String[]{"Camera/a.jpg", "Camera/b.png", "Screens/s.png", "Secret/x.jpg", "Secret/.nomedia"}) {
            new File(root, name).getParentFile().mkdirs();
            new File(root, name).createNewFile();
        }
        new File(root, "Empty").mkdirs();
        Launcher.prepare(root);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();

        assertEquals("Title: Image Viewer\n  [Camera | 2]\n  [Screens | 1]\n", Launcher.describe(activity));
    }
}
