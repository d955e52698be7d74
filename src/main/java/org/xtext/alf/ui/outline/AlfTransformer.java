package org.xtext.alf.ui.outline;

import org.eclipse.xtext.ui.editor.outline.transformer.AbstractDeclarativeSemanticModelTransformer;

/**
 * This class create the synthetic document model used in the outline view
 */
public class AlfTransformer extends AbstractDeclarativeSemanticModelTransformer {
	
}
