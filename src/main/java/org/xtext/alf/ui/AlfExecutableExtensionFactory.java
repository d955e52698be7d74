/*
 * Lets the Eclipse extension registry create Alf classes through the Guice injector that
 * AlfActivator built at start, found under the "org.xtext.alf.Alf" key, together with the
 * activator's bundle.
 */
package org.xtext.alf.ui;

import com.google.inject.Injector;

import org.eclipse.xtext.ui.guice.AbstractGuiceAwareExecutableExtensionFactory;
import org.osgi.framework.Bundle;
import org.xtext.alf.ui.internal.AlfActivator;

public class AlfExecutableExtensionFactory extends AbstractGuiceAwareExecutableExtensionFactory {

	@Override
	protected Bundle getBundle() {
		return AlfActivator.getInstance().getBundle();
	}
	
	@Override
	protected Injector getInjector() {
		return AlfActivator.getInstance().getInjector("org.xtext.alf.Alf");
	}
	
}
