package org.xtext.alf.ui;

import com.google.common.collect.ImmutableList;
import com.google.inject.Module;
import com.google.inject.Provider;
import com.google.inject.util.Providers;

import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.core.internal.runtime.PlatformActivator;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.launch.EquinoxFactory;
import org.eclipse.ui.internal.util.PrefUtil;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.eclipse.xtext.builder.builderState.IBuilderState;
import org.eclipse.xtext.common.TerminalsStandaloneSetup;
import org.eclipse.xtext.parser.IEncodingProvider;
import org.eclipse.xtext.service.DispatchingProvider;
import org.eclipse.xtext.ui.editor.DirtyStateManager;
import org.eclipse.xtext.ui.editor.IDirtyStateManager;
import org.eclipse.xtext.ui.resource.IStorage2UriMapper;
import org.eclipse.xtext.ui.resource.Storage2UriMapperImpl;
import org.eclipse.xtext.ui.shared.contribution.ISharedStateContributionRegistry;
import org.eclipse.xtext.ui.shared.internal.SharedStateContributionRegistryImpl;
import org.eclipse.xtext.ui.shared.contribution.SharedStateContribution;
import org.eclipse.xtext.ui.util.IJdtHelper;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.xtext.alf.AlfStandaloneSetupGenerated;
import org.xtext.alf.ui.internal.AlfActivator;

/**
 * Stand-in for the Eclipse IDE: an embedded Equinox framework, with resource-set based bindings for
 * the workspace's shared state. It starts the plug-in and makes the registrations of plugin.xml.
 */
public class EclipseHost {

	public static synchronized void start() throws Exception {
		if (AlfActivator.getInstance() != null) {
			return;
		}
		Framework framework = new EquinoxFactory().newFramework(Collections.singletonMap("osgi.instance.area",
				Files.createTempDirectory("alf-workspace").toUri().toString()));
		framework.start();
		BundleContext context = framework.getBundleContext();
		new org.eclipse.core.internal.runtime.Activator().start(context);
		new org.eclipse.core.internal.preferences.Activator().start(context);
		new PlatformActivator().start(context);
		PrefUtil.setUICallback(new PrefUtil.ICallback() {
			public IPreferenceStore getPreferenceStore() {
				return new ScopedPreferenceStore(InstanceScope.INSTANCE, "org.eclipse.ui");
			}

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
					for (Class c : new Class[] { IWorkspace.class, IJdtHelper.class, IBuilderState.class }) {
						binder.bind(c).toProvider(Providers.of(null));
					}
					binder.bind(IDirtyStateManager.class).to(DirtyStateManager.class);
					binder.bind(IStorage2UriMapper.class).to(Storage2UriMapperImpl.class);
				};
			}
		}.start(context);
		TerminalsStandaloneSetup.doSetup();
		new AlfStandaloneSetupGenerated().register(new AlfExecutableExtensionFactory().getInjector());
	}
}
