package oracle.javatools.buffer;

/** Stand-in for the IDE's text buffer; toString() is its text. */
public class TextBuffer
{
  private final StringBuilder _text = new StringBuilder();

  public void insert(int offset, char[] chars)
  {
    _text.insert(offset, chars);
  }

  public String toString()
  {
    return _text.toString();
  }
}
