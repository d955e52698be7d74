package org.xtext.alf.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

/**
 * Bound through bindIssueResolutionProvider.
 */
public class AlfQuickfixProvider extends DefaultQuickfixProvider {

}
