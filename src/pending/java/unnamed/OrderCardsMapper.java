/*
 * Suspend lambda that takes an OrderScreenDataResponse and returns its card list, or null when the
 * response is null. create and invoke each make a new instance that holds the argument in data;
 * invoke then runs the body at once, and the body never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.response.OrderScreenDataResponse;

public final class OrderCardsMapper extends SuspendLambda implements Function2 {
  public Object data;

  public OrderCardsMapper(Continuation continuation) {
    super(2, continuation);
  }

  @Override public final Continuation create(Object data, Continuation continuation) {
    OrderCardsMapper mapper = new OrderCardsMapper(continuation);
    mapper.data = data;
    return mapper;
  }

  @Override public final Object invoke(Object data, Object continuation) {
    // An argument of any other type fails here with a ClassCastException.
    OrderScreenDataResponse response = (OrderScreenDataResponse) data;
    OrderCardsMapper mapper = new OrderCardsMapper((Continuation) continuation);
    mapper.data = response;
    return mapper.invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Object invokeSuspend(Object result) {
    // The suspended marker is fetched but not used, since nothing in the body suspends.
    CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
    // A failed result passed in is thrown before data is read.
    ResultKt.throwOnFailure(result);
    OrderScreenDataResponse data = (OrderScreenDataResponse) this.data;
    return data != null ? data.getListOfCardsResponseBody() : null;
  }
}
