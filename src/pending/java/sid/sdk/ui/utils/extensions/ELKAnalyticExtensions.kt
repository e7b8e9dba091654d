/*
 * Translates ELKData items into ELKEvents analytics calls. parseELKClick and parseShow dispatch on
 * the item's variant and route blocks, hot keys, info cards and roots to their tracking methods;
 * the remaining variants are only logged. Root items are further split by rootType, and only
 * MAIN_SCREEN and NATIVE produce events. parseELKClickErrorReload and hideELKError send error,
 * popup or popup-error events straight through sender, filling in the screen, page, session and
 * block id. For the main screen, those fields are read with the state holder's loaded uiState as
 * receiver.
 */
package sid.sdk.ui.utils.extensions

const val clickOnSectionMessage = "Нажато на секцию - "

const val notKnownMessage = "Не распределено - "

const val clickTag = "parseELKClick"

const val showTag = "parseELKShow"

/**
 * fallBackLink is passed unchanged to trackInfoCardClick and may be null; link is used only for
 * info cards and native roots.
 */
internal fun unnamed.ELKEvents.parseELKClick(
	
	data: sid.sdk.ui.models.root.ELKData,
	
	link: String,
	
	fallBackLink: Boolean? = null
	
) {
	
	// PhoneBlock, UserInfo and UserInfoMini share one click tracker; section kinds and
	// HotKeyPrime, Spacer and ItemDataButtonBlock are only logged, all under the parseELKClick
	// tag.
	when (data) {
		
		// Элементы, на которые не нужно отправлять события:
		
		is sid.sdk.ui.models.root.ELKData.ListSection, is sid.sdk.ui.models.root.ELKData.NoScrollSection,
		
				is sid.sdk.ui.models.root.ELKData.ScrollSection,
		
		is sid.sdk.ui.models.root.ELKData.TableSection -> unnamed.ELKLogger.log(
			
			tag = clickTag, message = clickOnSectionMessage +
					
					data.type)
		
		is sid.sdk.ui.models.root.ELKData.PhoneBlock, is sid.sdk.ui.models.root.ELKData.UserInfo,
		
		is sid.sdk.ui.models.root.ELKData.UserInfoMini ->
			
			trackClickBlock(
				
				blockType = data.type,
				
				elementName = data.elementName
			
			)
		
		is sid.sdk.ui.models.root.ELKData.HotKey -> {
			
			trackHotKey(data)
			
		}
		
			is sid.sdk.ui.models.root.ELKData.InfoCardLong, is sid.sdk.ui.models.root.ELKData.InfoCard -> {
				
				trackInfoCardClick(fallBackLink, link, data.elementName, data.widgetName)
				
			}
		
		is sid.sdk.ui.models.root.ELKData.Root -> {
			
			when (data.rootType) {
				
				// A click on the main-screen root sends nothing.
				sid.sdk.ui.models.root.ELKRootTypes.MAIN_SCREEN -> {
				
				}
				
				sid.sdk.ui.models.root.ELKRootTypes.NATIVE -> {
					
					trackNativeClick(link = link)
					
				}
				
				else -> {}
			
			}
			
		}
		
		is sid.sdk.ui.models.root.ELKData.HotKeyPrime, is sid.sdk.ui.models.root.ELKData.Spacer,
		
				is sid.sdk.ui.models.root.ELKData.ItemDataButtonBlock -> {
			
			unnamed.ELKLogger.log(tag = "parseELKClick", message = notKnownMessage + data.type)
		
		}
	
	}
	
}

/**
 * Only Root items with a MAIN_SCREEN or NATIVE type send a "Click" error event; every other input
 * is ignored.
 */
internal fun unnamed.ELKEvents.parseELKClickErrorReload(data: sid.sdk.ui.models.root.ELKData) {
	
	with(data) {
		
		when (this) {
			
			
			is sid.sdk.ui.models.root.ELKData.Root -> {
				
				when (rootType) {
					
					sid.sdk.ui.models.root.ELKRootTypes.MAIN_SCREEN -> {
						
						// state must be an ELKStateHolder, otherwise this cast throws
						// ClassCastException; the event fields are then read with its loaded
						// uiState as receiver.
						with(receiver = (state as unnamed.ELKStateHolder).load().uiState) {
							
							sender.send(
								event = sid.sdk.global.analytics.models.AnalyticModels.ErrorEvent(
									
									error = elkErrorType?.named,
									
									synkType = "Click",
									
									screen = screen.name,
									
									page = page.id,
									
									session = unnamed.ELKSession.id(),
									
									jiraVersion = "android_1.0.1",
									
									blockId = screen.sectionName()
								
								)
							
							)
							
						}
						
						
					}
					
					// Unlike the main-screen branch, this popup error event carries no error type.
					sid.sdk.ui.models.root.ELKRootTypes.NATIVE -> sender.send(
						
						event = sid.sdk.global.analytics.models.AnalyticModels.PopupErrorEvent(
							
							synkType = "Click",
							
							screen = screen.name,
							
							page = page.id,
							
							session = unnamed.ELKSession.id(),
							
							jiraVersion = "android_1.0.1",
							
							blockId = screen.sectionName()
						
						)
					
					)
					
					else -> {}
				
				}
			
			}
			
			else -> {}
		
		}
		
	}
	
}

internal fun unnamed.ELKEvents.parseShow(
	
	data: sid.sdk.ui.models.root.ELKData,
	
	reload: Boolean = false
	
) {
	
	// On reload, only Root items are tracked, using the reload-specific show methods; every other
	// variant is ignored.
	if (reload) {
		
		with(data) {
			
			when (this) {
				
				is sid.sdk.ui.models.root.ELKData.Root -> {
					
					when (rootType) {
						
						sid.sdk.ui.models.root.ELKRootTypes.MAIN_SCREEN -> trackMainScreenShowNative()
						
						sid.sdk.ui.models.root.ELKRootTypes.NATIVE -> trackNativeShow()
						
						else -> {}
					
					}
					
				}
				
				else -> {}
			
			}
			
		}
		
	} else {
		
		// On a first show, sections, hot keys, spacers and button blocks are only logged, with
		// their type appended to notKnownMessage.
		when (data) {
			
			is sid.sdk.ui.models.root.ELKData.ItemDataButtonBlock, is sid.sdk.ui.models.root.ELKData.HotKey,
			
			is sid.sdk.ui.models.root.ELKData.HotKeyPrime, is sid.sdk.ui.models.root.ELKData.Spacer,
			
			is sid.sdk.ui.models.root.ELKData.ListSection, is sid.sdk.ui.models.root.ELKData.NoScrollSection,
			
					is sid.sdk.ui.models.root.ELKData.ScrollSection, is sid.sdk.ui.models.root.ELKData.TableSection -> unnamed.ELKLogger.log(
				tag = "parseELKShow", message = notKnownMessage + data.type)
			
			is sid.sdk.ui.models.root.ELKData.PhoneBlock, is sid.sdk.ui.models.root.ELKData.UserInfo,
			
			is sid.sdk.ui.models.root.ELKData.UserInfoMini -> {
				
				trackBlockShow(blockType = data.type, elementName = data.elementName)
				
				// Widgets are tracked only when the block has a non-null list.
				data.widgets?.apply {
					
					trackWidgets(widgets = this)
					
				}
				
			}
			
			is sid.sdk.ui.models.root.ELKData.InfoCard, is sid.sdk.ui.models.root.ELKData.InfoCardLong -> {
				
				// An info card that is not also Clickable produces no show event; its link may be
				// the "Empty Click" text from tryGetLink.
				if (data is sid.sdk.ui.models.root.ELKData.Clickable) {
					
					trackInfoCardShow(
						
						link = data.click.tryGetLink(),
						
						elementName = data.elementName,
						
						widgetName = data.widgetName
					
					)
					
				}
				
			}
			
			is sid.sdk.ui.models.root.ELKData.Root -> {
				
				with(data) {
					
						when (rootType) {
							
							sid.sdk.ui.models.root.ELKRootTypes.MAIN_SCREEN -> trackMainScreenShow()
							
							sid.sdk.ui.models.root.ELKRootTypes.NATIVE -> trackNativeShowRoot()
							
							else -> {}
						
						}
					
					}
					
				}
			
		}
	
	}
	
}

/**
 * errorBody matters only for NATIVE roots: true sends a PopupErrorEvent and false a PopupEvent.
 * MAIN_SCREEN always sends an ErrorEvent, and other root types send nothing.
 */
internal fun unnamed.ELKEvents.hideELKError(data: sid.sdk.ui.models.root.ELKData.Root, errorBody: Boolean) {
	
	when (data.rootType) {
		
		sid.sdk.ui.models.root.ELKRootTypes.MAIN_SCREEN -> {
			
			// The same cast rule as in parseELKClickErrorReload applies: state must be an
			// ELKStateHolder or this throws.
			with(receiver = (state as unnamed.ELKStateHolder).load().uiState) {
				
				sender.send(
					event = sid.sdk.global.analytics.models.AnalyticModels.ErrorEvent(
						
						error = elkErrorType?.named,
						
						synkType = "Hide",
						
						screen = screen.name,
						
						page = page.id,
						
						session = unnamed.ELKSession.id(),
						
						jiraVersion = "android_1.0.1",
						
						blockId = screen.sectionName()
					
					)
				
				)
				
			}
			
			
		}
		
		sid.sdk.ui.models.root.ELKRootTypes.NATIVE -> {
			
			when (errorBody) {
				
				false -> sender.send(
					
					event = sid.sdk.global.analytics.models.AnalyticModels.PopupEvent(
						
						synkType = "Hide",
						
						screen = screen.name,
						
						page = page.id,
						
						session = unnamed.ELKSession.id(),
						
						jiraVersion = "android_1.0.1",
						
						blockId = screen.sectionName()
					
					)
				
				)
				
				true -> sender.send(
					
					event = sid.sdk.global.analytics.models.AnalyticModels.PopupErrorEvent(
						
						synkType = "Hide",
						
						screen = screen.name,
						
						page = page.id,
						
						session = unnamed.ELKSession.id(),
						
						jiraVersion = "android_1.0.1",
						
						blockId = screen.sectionName()
					)
				
				)
				
			}
			
		}
		
		else -> {}
		
	}
	
}
