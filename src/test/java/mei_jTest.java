/*
 * Exercises the mei_j window by setting its text fields and dispatching action and window events
 * straight to its components, then checking either the frame or the files left in the reName
 * folder. Each rename test writes files whose content is their own name, so reading a renamed file
 * shows which listed entry it came from. The window-closing case runs in a separate JVM through
 * this class's main, because it checks that JVM's exit code.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;

// Drives the real mei_j through its own components; surefire runs it in target/work, so the
// folder c:/reName lies there.
public class mei_jTest {
	File folder = new File(new File("c:"), "reName");

	@Before
	public void makeFolder() throws Exception {
		// Emptying the folder before each test keeps its listing to exactly the files that test
		// writes.
		folder.mkdirs();
		for (File f : folder.listFiles()) f.delete();
	}

	// Clicks the button as AWT does: the ActionEvent reaches the frame's handleEvent.
	static void click(java.awt.Button b) {
		// dispatchEvent delivers the event on the calling thread, so the clear or rename has
		// finished when click returns.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	@Test
	public void startShowsFixedWindow() {
		mei_j.main(new String[0]);
		// The last entry of getFrames is taken as the frame that main just opened.
		Frame f = Frame.getFrames()[Frame.getFrames().length - 1];
		assertTrue(f.isShowing());
		assertEquals("mei_j", f.getTitle());
		assertEquals(300, f.getWidth());
		assertEquals(264, f.getHeight());
		assertEquals(9, f.getComponentCount());
		f.dispose();
	}

	@Test
	public void clearEmptiesFields() {
		mei_j m = new mei_j();
		m.TextField1.setText("img");
		m.TextField2.setText("5");
		m.TextField3.setText(".jpg");
		click(m.Button1);
		assertEquals("", m.TextField1.getText() + m.TextField2.getText() + m.TextField3.getText());
	}

	@Test
	public void runRenamesInListingOrder() throws Exception {
		for (String n : new String[] {"b.txt", "a.txt", "c"})
			Files.writeString(new File(folder, n).toPath(), n);
		String[] before = folder.list();
		mei_j m = new mei_j();
		m.TextField1.setText("img");
		m.TextField2.setText("5");
		m.TextField3.setText(".jpg");
		click(m.Button2);
		assertEquals(3, folder.list().length);
		// With start 5, listed entry 0 must now be img5.jpg, entry 1 img6.jpg and entry 2
		// img7.jpg.
		for (int i = 0; i < 3; i++)
			assertEquals(before[i], Files.readString(new File(folder, "img" + (5 + i) + ".jpg").toPath()));
	}

	@Test
	public void runKeepsEntryWhoseNameComesLater() throws Exception {
		for (String n : new String[] {"5", "6"})
			Files.writeString(new File(folder, n).toPath(), n);
		String[] before = folder.list();
		mei_j m = new mei_j();
		// The first listed entry is to get the name that the second one has now.
		m.TextField2.setText(before[1]);
		click(m.Button2);
		assertEquals(2, folder.list().length);
		for (int i = 0; i < 2; i++)
			assertEquals(before[i], Files.readString(new File(folder, "" + (Integer.parseInt(before[1]) + i)).toPath()));
	}

	@Test
	public void emptyStartNumberRenamesNothing() throws Exception {
		Files.writeString(new File(folder, "a.txt").toPath(), "a");
		mei_j m = new mei_j();
		m.TextField1.setText("img");
		click(m.Button2);
		assertArrayEquals(new String[] {"a.txt"}, folder.list());
	}

	// Child JVM for closeExitsWithZero: starts the program and closes its window.
	public static void main(String[] args) {
		mei_j.main(args);
		// In this fresh JVM the program's frame is the only one, so index 0 finds it.
		Frame f = Frame.getFrames()[0];
		f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
	}

	@Test
	public void closeExitsWithZero() throws Exception {
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), "mei_jTest").inheritIO().start();
		try {
			assertTrue(p.waitFor(30, TimeUnit.SECONDS));
			assertEquals(0, p.exitValue());
		} finally {
			// Kills the child if waitFor timed out, so a window that never closes does not outlive
			// the test.
			p.destroyForcibly();
		}
	}
}
