package oracle.ide.model;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.javatools.buffer.TextBuffer;

/** Stand-in for the IDE's text file node: a file and the text buffer it is edited in. */
public class TextNode
{
  URL _url;
  private TextBuffer _buffer;

  public URL getURL()
  {
    return _url;
  }

  /** Loads the file's text once; the buffer is empty when there is no file. */
  public void open()
  {
    if (_buffer == null)
    {
      _buffer = new TextBuffer();
      Path path = _path();
      try
      {
        if (Files.exists(path))
        {
          _buffer.insert(0, Files.readString(path, Charset.defaultCharset()).toCharArray());
        }
      }
      catch (IOException e)
      {
        throw new UncheckedIOException(e);
      }
    }
  }

  public TextBuffer acquireTextBuffer()
  {
    open();
    return _buffer;
  }

  public void releaseTextBuffer()
  {
  }

  public void save() throws IOException
  {
    Path path = _path();
    Files.createDirectories(path.getParent());
    Files.writeString(path, acquireTextBuffer().toString(), Charset.defaultCharset());
  }

  private Path _path()
  {
    return Path.of(URI.create(_url.toString()));
  }
}
