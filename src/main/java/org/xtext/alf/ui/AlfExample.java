package org.xtext.alf.ui;

import com.google.inject.Injector;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;

/** Starts the plug-in on the Eclipse host stand-in and prints the problems of the given .alf file. */
public class AlfExample {

	public static void main(String[] args) throws Exception {
		EclipseHost.start();
		Injector injector = new AlfExecutableExtensionFactory().getInjector();
		Resource resource = injector.getInstance(XtextResourceSet.class).getResource(URI.createFileURI(args[0]), true);
		for (Issue issue : injector.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, CancelIndicator.NullImpl)) {
			System.out.println(issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
		}
		System.exit(0);
	}
}
