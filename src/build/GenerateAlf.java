/*
 * Generates the Alf language's Xtext artefacts from Alf.xtext into target/xtext by driving the
 * Xtext generator directly from main. A project mapping, a generator and one language
 * configuration with a fixed list of fragments are built first. The configuration is checked, the
 * generator runs, and then the generated UI sources are pruned. One IssuesImpl collects problems
 * from the check, the generation and the cleaning. The process exits with status 1, printing the
 * issues, if any of these steps recorded an error.
 */
import org.eclipse.emf.mwe.core.WorkflowContextDefaultImpl;
import org.eclipse.emf.mwe.core.issues.IssuesImpl;
import org.eclipse.emf.mwe.core.monitor.NullProgressMonitor;
import org.eclipse.emf.mwe.utils.DirectoryCleaner;
import org.eclipse.emf.mwe.utils.ProjectMapping;
import org.eclipse.emf.mwe.utils.StandaloneSetup;
import org.eclipse.xtext.generator.*;
import org.eclipse.xtext.generator.ecore.EMFGeneratorFragment;
import org.eclipse.xtext.generator.exporting.QualifiedNamesFragment;
import org.eclipse.xtext.generator.grammarAccess.GrammarAccessFragment;
import org.eclipse.xtext.generator.parser.antlr.*;
import org.eclipse.xtext.generator.resourceFactory.ResourceFactoryFragment;
import org.eclipse.xtext.generator.scoping.ImportNamespacesScopingFragment;
import org.eclipse.xtext.generator.serializer.SerializerFragment;
import org.eclipse.xtext.ui.generator.contentAssist.ContentAssistFragment;

/** Generates the language into target/xtext; Xtext's MWE2 launcher does not run on Java 17. */
public class GenerateAlf {
	public static void main(String[] args) {
		String out = "target/xtext";
		// Creates the output directory before anything refers to it; an existing directory is left
		// as it is.
		new java.io.File(out).mkdirs();
		IssuesImpl issues = new IssuesImpl();
		ProjectMapping mapping = new ProjectMapping();
		mapping.setProjectName("xtext");
		mapping.setPath(out);
		// Registers the mapping so that platform resource URIs under the project name "xtext"
		// resolve to target/xtext.
		new StandaloneSetup().addProjectMapping(mapping);
		Generator generator = new Generator();
		// The runtime and UI artefacts share one output directory.
		generator.setPathRtProject(out);
		generator.setPathUiProject(out);
		generator.setProjectNameRt("org.xtext.alf");
		generator.setMergeManifest(false);
		LanguageConfig language = new LanguageConfig();
		// The grammar path is relative to the working directory, so the program has to be started
		// from the project root.
		language.setUri(new java.io.File("src/main/java/org/xtext/alf/Alf.xtext").toURI().toString());
		language.setFileExtensions("alf");
		EMFGeneratorFragment emf = new EMFGeneratorFragment();
		emf.setUpdateBuildProperties(false);
		SerializerFragment serializer = new SerializerFragment();
		serializer.setGenerateStub(false);
		// The fragments are added to the language in this array's order.
		for (IGeneratorFragment fragment : new IGeneratorFragment[] { new GrammarAccessFragment(), emf, serializer,
				new ResourceFactoryFragment(), new XtextAntlrGeneratorFragment(), new ImportNamespacesScopingFragment(),
				new QualifiedNamesFragment(), new ContentAssistFragment(), new XtextAntlrUiGeneratorFragment() }) {
			language.addFragment(fragment);
		}
		generator.addLanguage(language);
		// The check only records its findings in issues; generation below runs regardless, and the
		// final error test reports them.
		generator.checkConfiguration(issues);
		generator.invoke(new WorkflowContextDefaultImpl(), new NullProgressMonitor(), issues);
		// The committed tree holds the other UI classes.
		DirectoryCleaner cleaner = new DirectoryCleaner();
		// Everything generated under the ui package is deleted except the contentassist folder.
		cleaner.setDirectory(out + "/src-gen/org/xtext/alf/ui");
		cleaner.addExclude("contentassist");
		cleaner.invoke(new WorkflowContextDefaultImpl(), new NullProgressMonitor(), issues);
		// Errors from the check, the generation and the cleaning all end up here.
		if (issues.hasErrors()) {
			System.err.println(issues);
			System.exit(1);
		}
	}
}
