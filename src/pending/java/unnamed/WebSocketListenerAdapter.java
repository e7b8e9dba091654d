/*
 * Implements every SocketEventListener callback as an empty method. A subclass overrides only the
 * events it cares about and inherits no-ops for the rest. No callback here keeps state or reacts
 * to its arguments, so an instance used as is observes nothing about handshakes, frames, messages,
 * threads, errors or disconnection.
 */
package unnamed;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.util.List;
import java.util.Map;

public class WebSocketListenerAdapter implements SocketEventListener {
  /**
   * Each method declares throws Exception, so an override may throw checked exceptions without
   * wrapping them; the empty bodies here never throw.
   */
  @Override
  public void onSendingHandshake(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onConnectError(WebSocket websocket, Throwable cause) throws Exception {}
  
  @Override
  public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onThreadCreated(WebSocket websocket, SocketThreadType threadType, Thread thread) throws Exception {}
  
  @Override
  public void onContinuationFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  /**
   * Error callbacks are ignored by default, so framing, sending, decompression and delivery
   * failures go unnoticed unless a subclass overrides them.
   */
  @Override
  public void onFrameError(WebSocket websocket, WebSocketException exception, byte[] data) throws Exception {}
  
  @Override
  public void onMessageError(WebSocket websocket, WebSocketException exception, List<WebSocketFrame> frames) throws Exception {}
  
  @Override
  public void onThreadStarted(WebSocket websocket, SocketThreadType threadType, Thread thread) throws Exception {}
  
  @Override
  public void onHandshakeHeaders(WebSocket websocket, String line, List<String[]> headers) throws Exception {}
  
  @Override
  public void onBinaryMessage(WebSocket websocket, byte[] data) throws Exception {}
  
  @Override
  public void onTextFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onBinaryFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onThreadStopping(WebSocket websocket, SocketThreadType threadType, Thread thread) throws Exception {}
  
  @Override
  public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onError(WebSocket websocket, WebSocketException exception) throws Exception {}
  
  @Override
  public void onHeaders(WebSocket websocket, Map<String, List<String>> headers) throws Exception {}
  
  @Override
  public void onFrameUnsent(WebSocket websocket, WebSocketException exception, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onSendError(WebSocket websocket, WebSocketException exception, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onClientEnd(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onStateChanged(WebSocket websocket, SocketState state) throws Exception {}
  
  @Override
  public void onUnexpectedError(WebSocket websocket, WebSocketException exception) throws Exception {}
  
  @Override
  public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {}
  
  @Override
  public void onBinaryFrameSent(WebSocket websocket, byte[] data) throws Exception {}
  
  @Override
  public void onMessageDecompressionError(WebSocket websocket, WebSocketException exception) throws Exception {}
  
  @Override
  public void onFrameSendError(WebSocket websocket, WebSocketException exception, byte[] data) throws Exception {}
  
  /**
   * Disconnection is ignored too; closedByServer and the two close frames are seen only by an
   * overriding subclass.
   */
  @Override
  public void onDisconnected(WebSocket websocket, WebSocketFrame serverFrame, WebSocketFrame clientFrame, boolean closedByServer) throws Exception {}
}
