/*
 * Alf content-assist proposal provider that adds nothing to its inherited behaviour.
 */
package org.xtext.alf.ui.contentassist;

public class AlfProposalProvider extends AbstractAlfProposalProvider {

}
