package oracle.ide.editor;

import oracle.ide.model.TextNode;

/** Stand-in for the IDE's editors, which are not rebuilt: prints the node instead. */
public class EditorUtil
{
  public static void openExplicitDefaultEditorInFrame(TextNode node)
  {
    System.out.println(node.getURL());
    System.out.println(node.acquireTextBuffer());
  }
}
