/*
 * Eclipse plugin activator that, on bundle start, records itself as the shared instance and builds
 * one Guice injector for the Alf language. The injector is stored under "org.xtext.alf.Alf", the
 * same key that AlfExecutableExtensionFactory passes to getInjector, so a mismatched key makes
 * that lookup return null.
 */
package org.xtext.alf.ui.internal;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.util.Modules;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.ui.shared.SharedStateModule;
import org.osgi.framework.BundleContext;
import org.xtext.alf.AlfRuntimeModule;
import org.xtext.alf.ui.AlfUiModule;

public class AlfActivator extends AbstractUIPlugin {

	/**
	 * Returns the injector registered for the given language, or null if none.
	 */
	public Injector getInjector(String language) {
		return injectors.get(language);
	}

	private Map<String, Injector> injectors = new HashMap<String, Injector>();

	private static AlfActivator INSTANCE;
	
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// This is set before the injector is built, so getInstance is non-null even if injector
		// creation then throws. In that case the map stays empty and getInjector returns null.
		INSTANCE = this;
		try {
			// UI bindings override runtime ones; shared state bindings override both
			injectors.put("org.xtext.alf.Alf", Guice.createInjector(
				Modules.override(
					Modules.override(getRuntimeModule("org.xtext.alf.Alf"))
						.with(getUiModule("org.xtext.alf.Alf"))
				).with(getSharedStateModule())));
		}
		catch (final Exception e) {
			// The error is logged and rethrown, so the bundle start fails instead of carrying on
			// without an injector.
			Logger.getLogger(getClass()).error(e.getMessage(), e);
			throw e;
		}
	}
	
	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * 
	 * @return the singleton instance.
	 */
	public static AlfActivator getInstance() {
		return INSTANCE;
	}
	
	protected Module getRuntimeModule(String grammar) {
		// Only this one language name is recognised; any other name is rejected, with the name
		// itself as the exception message.
		if ("org.xtext.alf.Alf".equals(grammar)) {
			return new AlfRuntimeModule();
		}
		throw new IllegalArgumentException(grammar);
	}
	
	protected Module getUiModule(String grammar) {
		if ("org.xtext.alf.Alf".equals(grammar)) {
			return new AlfUiModule(this);
		}
		throw new IllegalArgumentException(grammar);
	}
	
	protected Module getSharedStateModule() {
		return new SharedStateModule();
	}
	
}
