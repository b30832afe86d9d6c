package oracle.bali.ewt.event;

/** Stand-in for the IDE's cancelable events. */
public interface Cancelable
{
  void cancel();
}
