package oracle.jdevimpl.webapp.html;

import oracle.ide.model.TextNode;

/** Stand-in for the IDE's node of an HTML file. */
public class HtmlSourceNode extends TextNode
{
}
