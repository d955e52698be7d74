package org.xtext.alf.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Use this class to register components to be used within the Eclipse IDE.
 */
public class AlfUiModule extends AbstractAlfUiModule {
	/**
	 * Overriding a bind or configure method here replaces the inherited binding.
	 */
	public AlfUiModule(AbstractUIPlugin plugin) {
		super(plugin);
	}
}
