package org.eclipse.xtext.ui.editor.outline.transformer;

import org.eclipse.xtext.ui.editor.outline.IOutlineTreeProvider;

/** Stand-in for Xtext 1.0's outline transformer type; Xtext 2.10's outline tree provider does its work. */
public interface ISemanticModelTransformer extends IOutlineTreeProvider {
}
