/*
 * Passes a TorchRequest's requested state on to the controller's store.
 */
package unnamed

internal suspend fun TorchController.startTorch(torchRequest: TorchRequest) {
    store.setTorch(torchRequest.state, cj1.b())
}
