/*
 * Tests the Alf plug-in in two ways: through in-memory units validated with the injector from
 * AlfExecutableExtensionFactory, and through the text that EclipseHost.show prints for
 * example/Shop.alf. That text is produced once per class and searched for validation messages,
 * quick fixes, colours, outline lines, exported names and proposals.
 */
package org.xtext.alf.ui;

import static org.junit.Assert.*;

import com.google.inject.Injector;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.util.StringInputStream;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xtext.alf.ui.internal.AlfActivator;

public class AlfPluginTest {

	private static Injector injector;

	private static String shown;

	@BeforeClass
	public static void start() throws Exception {
		// show is called first and also starts the embedded host, so the injector assertions below
		// run against a started activator.
		shown = EclipseHost.show("example/Shop.alf");
		injector = new AlfExecutableExtensionFactory().getInjector();
	}

	/**
	 * Loads each string as unit0.alf, unit1.alf and so on into one resource set, so that later
	 * units can refer to names in earlier ones, and returns the issues of the last unit only. For
	 * example, check("a", "b") validates just unit1.alf.
	 */
	private List<Issue> check(String... units) throws Exception {
		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		Resource resource = null;
		for (int i = 0; i < units.length; i++) {
			resource = resourceSet.createResource(URI.createURI("unit" + i + ".alf"));
			resource.load(new StringInputStream(units[i]), null);
		}
		return injector.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
	}

	@Test
	public void startRegistersTheInjectorThatTheExtensionFactoryHandsOut() {
		assertNotNull(injector);
		assertSame(injector, AlfActivator.getInstance().getInjector("org.xtext.alf.Alf"));
		// A language name that the activator does not know gives no injector.
		assertNull(AlfActivator.getInstance().getInjector("org.xtext.alf.Other"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void aRuntimeModuleForAnotherGrammarIsRefused() {
		// The instance initializer of the anonymous subclass runs during construction, so the
		// expected exception comes from the new expression itself.
		new AlfActivator() {
			{
				getRuntimeModule("org.xtext.alf.Other");
			}
		};
	}

	@Test(expected = IllegalArgumentException.class)
	public void aUiModuleForNoGrammarIsRefused() {
		new AlfActivator() {
			{
				getUiModule(null);
			}
		};
	}

	@Test
	public void parsesAValidUnitAndReportsASyntaxError() throws Exception {
		assertEquals(0, check("activity A(x : Integer) { let y : Integer = -x * 2; if (y >= 0) { } else { return y; } }").size());
		// This unit is expected to yield exactly one issue.
		assertEquals(1, check("class C { x : Integer }").size());
	}

	@Test
	public void resolvesNamesThroughAnImportAndReportsAnUnknownOne() throws Exception {
		// Q is defined nowhere, so its reference yields an issue that quotes it; C and P::C must
		// produce none through the import.
		List<Issue> issues = check("package P { class C { } }", "import P::*; class D specializes C, P::C, Q { }");
		assertEquals(2, issues.size());
		assertTrue(issues.get(0).getMessage().contains("'Q'"));
	}

	@Test
	public void offersAQuickFixForAMisspelledName() {
		// The trailing newline makes this quick fix the last one offered on the line.
		assertTrue(shown.contains("'Ordr'. [quick fix: Change to 'Order']\n"));
	}

	@Test
	public void coloursKeywordsAndNumbers() {
		assertTrue(shown.contains("colours class bold RGB {127, 0, 85}\n"));
		assertTrue(shown.contains("colours 2 RGB {125, 125, 125}\n"));
	}

	@Test
	public void outlinesClassesAndMembersUnderTheirPackage() {
		// show indents two spaces per level, so the four spaces before Orders place it at depth
		// two, with Order and total below it.
		assertTrue(shown.contains("outline     Orders\noutline       Order\noutline         total\n"));
	}

	@Test
	public void labelsTheExportedClasses() {
		assertTrue(shown.contains("exports Shop.Orders.Order - ClassDefinition\n"));
	}

	@Test
	public void proposesWhatIsInScopeNarrowedByThePrefix() {
		assertTrue(shown.contains("specializes |: Item - Shop::Orders::Item, Order - Shop::Orders::Order,\n"));
		// (?s) lets .* cross lines; [^a-z]* after "let," allows no further lowercase proposal at
		// the prefix "l".
		assertTrue(shown.matches("(?s).*\\|return: .* sum - .* if, .*\nproposals at l\\|et: let,[^a-z]*\n"));
	}
}
