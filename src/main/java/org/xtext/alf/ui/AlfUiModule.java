package org.xtext.alf.ui;

import org.eclipse.jface.text.presentation.IPresentationDamager;
import org.eclipse.jface.text.presentation.IPresentationRepairer;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.ui.editor.IDamagerRepairer;
import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;
import org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer;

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

	/** Xtext 2.10's editor asks for these keys; the damager-repairer and the transformer serve them. */
	public Class<? extends IPresentationDamager> bindIPresentationDamager() {
		return IDamagerRepairer.class;
	}

	public Class<? extends IPresentationRepairer> bindIPresentationRepairer() {
		return IDamagerRepairer.class;
	}

	public Class<? extends IOutlineTreeProvider> bindIOutlineTreeProvider() {
		return ISemanticModelTransformer.class;
	}
}
