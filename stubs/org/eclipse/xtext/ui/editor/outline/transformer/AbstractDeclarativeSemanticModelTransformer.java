package org.eclipse.xtext.ui.editor.outline.transformer;

import org.eclipse.xtext.ui.editor.outline.impl.DefaultOutlineTreeProvider;

/** Stand-in for Xtext 1.0's declarative outline transformer: Xtext 2.10's DefaultOutlineTreeProvider. */
public abstract class AbstractDeclarativeSemanticModelTransformer extends DefaultOutlineTreeProvider
		implements ISemanticModelTransformer {
}
