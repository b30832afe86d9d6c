package oracle.jdevimpl.web.webstart;

import oracle.ide.model.TextNode;

/**
 * The node of a .jnlp file.
 */
public class JnlpSourceNode extends TextNode
{
}
