/*
 * Stands in for the Eclipse IDE: it starts an embedded Equinox framework and the Alf activator,
 * then prints what the editor would show for a file.
 */
package org.xtext.alf.ui;

import com.google.common.collect.ImmutableList;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.Provider;
import com.google.inject.util.Providers;

import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.core.internal.runtime.PlatformActivator;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.TypedRegion;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.presentation.IPresentationRepairer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.editors.text.EditorsPlugin;
import org.eclipse.ui.internal.util.PrefUtil;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.eclipse.xtext.builder.builderState.IBuilderState;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.parser.IEncodingProvider;
import org.eclipse.xtext.resource.IResourceDescription;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.service.DispatchingProvider;
import org.eclipse.xtext.ui.editor.DirtyStateManager;
import org.eclipse.xtext.ui.editor.IDirtyStateManager;
import org.eclipse.xtext.ui.editor.model.IXtextDocument;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.model.edit.IssueModificationContext;
import org.eclipse.xtext.ui.editor.outline.IOutlineNode;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.resource.IStorage2UriMapper;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.resource.Storage2UriMapperImpl;
import org.eclipse.xtext.ui.shared.contribution.ISharedStateContributionRegistry;
import org.eclipse.xtext.ui.shared.contribution.SharedStateContribution;
import org.eclipse.xtext.ui.shared.internal.SharedStateContributionRegistryImpl;
import org.eclipse.xtext.ui.util.IJdtHelper;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.xtext.alf.AlfStandaloneSetupGenerated;
import org.xtext.alf.ui.internal.AlfActivator;

/**
 * Stand-in for the Eclipse IDE: an embedded Equinox framework, with resource-set based bindings for
 * the workspace's shared state. It starts the plug-in and makes the registrations of plugin.xml.
 */
public class EclipseHost {

	/** The open editor's document. */
	private static XtextDocument document;

	public static void main(String[] args) {
		try {
			System.out.print(show(args[0]));
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}

	/** Opens the file in the Alf editor and returns what it shows. */
	public static String show(String file) throws Exception {
		start();
		var injector = new AlfExecutableExtensionFactory().getInjector();
		var resource = (XtextResource) injector.getInstance(XtextResourceSet.class).getResource(URI.createFileURI(file), true);
		document = injector.getInstance(XtextDocument.class);
		document.set(resource.getParseResult().getRootNode().getText());
		document.setInput(resource);
		StringBuilder out = new StringBuilder();
		for (var issue : injector.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, CancelIndicator.NullImpl)) {
			out.append(issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
			for (var resolution : injector.getInstance(IssueResolutionProvider.class).getResolutions(issue)) {
				out.append(" [quick fix: " + resolution.getLabel() + "]");
			}
			out.append("\n");
		}
		var descriptions = injector.getInstance(Key.get(ILabelProvider.class, ResourceServiceDescriptionLabelProvider.class));
		for (var exported : injector.getInstance(IResourceDescription.Manager.class).getResourceDescription(resource).getExportedObjects()) {
			out.append("exports " + descriptions.getText(exported) + "\n");
		}
		var repairer = injector.getInstance(IPresentationRepairer.class);
		repairer.setDocument(document);
		var presentation = new TextPresentation();
		repairer.createPresentation(presentation, new TypedRegion(0, document.getLength(), null));
		for (var ranges = presentation.getAllStyleRangeIterator(); ranges.hasNext();) {
			var range = ranges.next();
			if (range.foreground != null) {
				out.append("colours " + document.get(range.start, range.length).trim() + (range.fontStyle == SWT.BOLD ? " bold " : " ")
						+ range.foreground.getRGB() + "\n");
			}
		}
		outline(injector.getInstance(IOutlineTreeProvider.class).createRoot(document), "", out);
		var viewer = new TextViewer(new Shell(), 0);
		viewer.setDocument(document);
		var text = document.get();
		// | marks the cursor.
		for (String place : new String[] { "specializes |", "|return", "l|et" }) {
			int offset = text.indexOf(place.replace("|", ""));
			if (offset >= 0) {
				out.append("proposals at " + place + ":");
				for (var proposal : injector.getInstance(IContentAssistProcessor.class).computeCompletionProposals(viewer, offset + place.indexOf('|'))) {
					out.append(" " + proposal.getDisplayString() + ",");
				}
				out.append("\n");
			}
		}
		return out.toString();
	}

	private static void outline(IOutlineNode node, String indent, StringBuilder out) {
		out.append("outline " + indent + node.getText() + "\n");
		for (IOutlineNode child : node.getChildren()) {
			outline(child, indent + "  ", out);
		}
	}

	public static synchronized void start() throws Exception {
		if (AlfActivator.getInstance() != null) {
			return;
		}
		Display.getDefault();
		Framework framework = new EquinoxFactory().newFramework(Collections.singletonMap("osgi.instance.area",
				Files.createTempDirectory("alf-workspace").toUri().toString()));
		framework.start();
		BundleContext context = framework.getBundleContext();
		new org.eclipse.core.internal.runtime.Activator().start(context);
		new org.eclipse.core.internal.preferences.Activator().start(context);
		new PlatformActivator().start(context);
		new EditorsPlugin().start(context);
		new org.eclipse.xtext.ui.internal.Activator().start(context);
		PrefUtil.setUICallback(new PrefUtil.ICallback() {
			public IPreferenceStore getPreferenceStore() {
				return new ScopedPreferenceStore(InstanceScope.INSTANCE, "org.eclipse.ui");
			}

			// Preferences are never saved here, whereas the Eclipse workbench persists changed UI
			// preferences.
			public void savePreferences() {
			}
		});
		new AlfActivator() {
			@Override
			protected Module getSharedStateModule() {
				return binder -> {
					// No plug-in contributes to the shared state here; a single contribution fails when used.
					binder.bind(ISharedStateContributionRegistry.class).toProvider(Providers.of(new SharedStateContributionRegistryImpl(null) {
						@Override
						public ImmutableList<SharedStateContribution> getContributions() {
							return ImmutableList.of();
						}

						@Override
						public <T> Provider<T> getLazySingleContributedInstance(Class<T> type) {
							return () -> getSingleContributedInstance(type);
						}
					}));
					binder.bind(IEncodingProvider.class).annotatedWith(DispatchingProvider.Ui.class).to(IEncodingProvider.Runtime.class);
					// Here the workspace, JDT helper and builder state are injected as null,
					// whereas in Eclipse they come from the running workspace, JDT and the Xtext
					// builder.
					for (Class c : new Class[] { IWorkspace.class, IJdtHelper.class, IBuilderState.class }) {
						binder.bind(c).toProvider(Providers.of(null));
					}
					binder.bind(IDirtyStateManager.class).to(DirtyStateManager.class);
					binder.bind(IStorage2UriMapper.class).to(Storage2UriMapperImpl.class);
					// Quick fixes edit the open editor's document.
					binder.bind(IssueModificationContext.class).toProvider(() -> new IssueModificationContext() {
						@Override
						public IXtextDocument getXtextDocument() {
							return document;
						}
					});
				};
			}
		}.start(context);
		TerminalsStandaloneSetup.doSetup();
		new AlfStandaloneSetupGenerated().register(new AlfExecutableExtensionFactory().getInjector());
	}
}
