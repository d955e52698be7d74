/*
 * Guice bindings for the Alf editor in Eclipse, built on Xtext's default UI module. Xtext's module
 * base class reflects over the methods: each bindX returns the implementation class for type X,
 * each provideX returns a Provider for X, and each configureX receives the Binder to register
 * named or annotated keys. Syntax highlighting uses the runtime parser's lexer, while content
 * assist uses its own lexer and parser from the contentassist.antlr package. Subclasses replace a
 * binding by overriding the method of the same name.
 */
package org.xtext.alf.ui;

import com.google.inject.Binder;
import com.google.inject.Provider;
import com.google.inject.name.Names;

import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.builder.builderState.IBuilderState;
import org.eclipse.xtext.builder.builderState.ShadowingResourceDescriptions;
import org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource;
import org.eclipse.xtext.builder.nature.NatureAddingEditorCallback;
import org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider;
import org.eclipse.xtext.parser.antlr.ITokenDefProvider;
import org.eclipse.xtext.parser.antlr.Lexer;
import org.eclipse.xtext.parser.antlr.LexerProvider;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.containers.IAllContainersState;
import org.eclipse.xtext.ui.DefaultUiModule;
import org.eclipse.xtext.ui.editor.DocumentBasedDirtyResource;
import org.eclipse.xtext.ui.editor.FastDamagerRepairer;
import org.eclipse.xtext.ui.editor.IDamagerRepairer;
import org.eclipse.xtext.ui.editor.IXtextEditorCallback;
import org.eclipse.xtext.ui.editor.contentassist.ContentAssistContext;
import org.eclipse.xtext.ui.editor.contentassist.FQNPrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.IContentProposalProvider;
import org.eclipse.xtext.ui.editor.contentassist.IProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.PrefixMatcher;
import org.eclipse.xtext.ui.editor.contentassist.antlr.AntlrProposalConflictHelper;
import org.eclipse.xtext.ui.editor.contentassist.antlr.IContentAssistParser;
import org.eclipse.xtext.ui.editor.contentassist.antlr.ParserBasedContentAssistContextFactory;
import org.eclipse.xtext.ui.editor.outline.actions.IContentOutlineNodeAdapterFactory;
import org.eclipse.xtext.ui.editor.outline.transformer.ISemanticModelTransformer;
import org.eclipse.xtext.ui.editor.quickfix.IssueResolutionProvider;
import org.eclipse.xtext.ui.editor.syntaxcoloring.antlr.AntlrTokenScanner;
import org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider;
import org.eclipse.xtext.ui.shared.Access;
import org.xtext.alf.parser.antlr.internal.InternalAlfLexer;
import org.xtext.alf.ui.contentassist.AlfProposalProvider;
import org.xtext.alf.ui.contentassist.antlr.AlfParser;
import org.xtext.alf.ui.labeling.AlfDescriptionLabelProvider;
import org.xtext.alf.ui.labeling.AlfLabelProvider;
import org.xtext.alf.ui.outline.AlfOutlineNodeAdapterFactory;
import org.xtext.alf.ui.outline.AlfTransformer;
import org.xtext.alf.ui.quickfix.AlfQuickfixProvider;

/**
 * Manual modifications go to {@link AlfUiModule}.
 */
@SuppressWarnings("all")
public abstract class AbstractAlfUiModule extends DefaultUiModule {
  
  /**
   * AlfActivator passes itself in here when it creates the injector.
   */
  public AbstractAlfUiModule(AbstractUIPlugin plugin) {
    super(plugin);
  }
  
  /**
   * Which resources can see each other follows the shared state that Xtext keeps for Java
   * projects, so visibility tracks the Java project setup.
   */
  public Provider<IAllContainersState> provideIAllContainersState() {
    return Access.getJavaProjectsState();
  }
  
  public Class<? extends ITokenScanner> bindITokenScanner() {
    return AntlrTokenScanner.class;
  }
  
  public Class<? extends IProposalConflictHelper> bindIProposalConflictHelper() {
    return AntlrProposalConflictHelper.class;
  }
  
  public Class<? extends IDamagerRepairer> bindIDamagerRepairer() {
    return FastDamagerRepairer.class;
  }
  
  /**
   * The name string must match exactly the name the highlighting code asks for, or this binding
   * goes unused. The lexer here is the runtime parser's InternalAlfLexer, not the content-assist
   * lexer of the same simple name that is bound below.
   */
  public void configureHighlightingLexer(Binder binder) {
    binder.bind(Lexer.class)
    	.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
    	.to(InternalAlfLexer.class);
  }
  
  /**
   * Uses the same name as the lexer above, so that highlighting reads its token definitions from
   * the same keyed group.
   */
  public void configureHighlightingTokenDefProvider(Binder binder) {
    binder.bind(ITokenDefProvider.class)
    	.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.HIGHLIGHTING"))
    	.to(AntlrTokenDefProvider.class);
  }
  
  /**
   * Proposals are matched against the typed text with awareness of qualified names rather than by
   * a plain prefix test.
   */
  public Class<? extends PrefixMatcher> bindPrefixMatcher() {
    return FQNPrefixMatcher.class;
  }
  
  /**
   * Global scoping during a build looks up resource descriptions through this named key, which is
   * served by ShadowingResourceDescriptions.
   */
  public void configureIResourceDescriptionsBuilderScope(Binder binder) {
    binder.bind(IResourceDescriptions.class)
    	.annotatedWith(Names.named("org.eclipse.xtext.scoping.namespaces.DefaultGlobalScopeProvider.BUILDER_SCOPE"))
    	.to(ShadowingResourceDescriptions.class);
  }
  
  public Class<? extends IXtextEditorCallback> bindIXtextEditorCallback() {
    return NatureAddingEditorCallback.class;
  }
  
  /**
   * The named key links persisted resource descriptions to the builder state. It sits alongside
   * the PersistentDataAwareDirtyResource binding below, whose class name the key carries.
   */
  public void configureIResourceDescriptionsPersisted(Binder binder) {
    binder.bind(IResourceDescriptions.class)
    	.annotatedWith(Names.named("org.eclipse.xtext.builder.impl.PersistentDataAwareDirtyResource.PERSISTED_DESCRIPTIONS"))
    	.to(IBuilderState.class);
  }
  
  public Class<? extends DocumentBasedDirtyResource> bindDocumentBasedDirtyResource() {
    return PersistentDataAwareDirtyResource.class;
  }
  
  public Class<? extends ILabelProvider> bindILabelProvider() {
    return AlfLabelProvider.class;
  }
  
  /**
   * This second ILabelProvider binding does not clash with the plain one above, because the
   * qualifier annotation makes it a separate key. Labels for resource descriptions come from
   * AlfDescriptionLabelProvider, and labels for objects come from AlfLabelProvider.
   */
  public void configureResourceUIServiceLabelProvider(Binder binder) {
    binder.bind(ILabelProvider.class).annotatedWith(ResourceServiceDescriptionLabelProvider.class).to(AlfDescriptionLabelProvider.class);
  }
  
  public Class<? extends ISemanticModelTransformer> bindISemanticModelTransformer() {
    return AlfTransformer.class;
  }
  
  public Class<? extends IContentOutlineNodeAdapterFactory> bindIContentOutlineNodeAdapterFactory() {
    return AlfOutlineNodeAdapterFactory.class;
  }
  
  public Class<? extends IssueResolutionProvider> bindIssueResolutionProvider() {
    return AlfQuickfixProvider.class;
  }
  
  public Class<? extends IContentProposalProvider> bindIContentProposalProvider() {
    return AlfProposalProvider.class;
  }
  
  /**
   * The dollar sign stands for the nested type, so this binds ContentAssistContext.Factory. Its
   * parser-based implementation works with the content-assist parser that is bound next.
   */
  public Class<? extends ContentAssistContext.Factory> bindContentAssistContext$Factory() {
    return ParserBasedContentAssistContextFactory.class;
  }
  
  public Class<? extends IContentAssistParser> bindIContentAssistParser() {
    return AlfParser.class;
  }
  
  /**
   * Full class names are needed because InternalAlfLexer is already imported from the parser
   * package. Instances of the content-assist lexer come from LexerProvider instead of being
   * constructed by Guice directly.
   */
  public void configureContentAssistLexerProvider(Binder binder) {
    binder.bind(org.xtext.alf.ui.contentassist.antlr.internal.InternalAlfLexer.class)
    	.toProvider(LexerProvider.create(org.xtext.alf.ui.contentassist.antlr.internal.InternalAlfLexer.class));
  }
  
  /**
   * The named key is linked to the content-assist lexer class, so a lookup under CONTENT_ASSIST
   * goes on to the provider registered in the previous method.
   */
  public void configureContentAssistLexer(Binder binder) {
    binder.bind(org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.class)
    	.annotatedWith(Names.named("org.eclipse.xtext.ui.editor.contentassist.antlr.internal.Lexer.CONTENT_ASSIST"))
    	.to(org.xtext.alf.ui.contentassist.antlr.internal.InternalAlfLexer.class);
  }
}
