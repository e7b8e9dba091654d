package unnamed;

import java.util.List;

/**
 * Преобразователь списка идентификаторов в модель
 */
public interface IdsToModelMapper {

    /**
     * Создаёт модель по списку идентификаторов
     *
     * @param ids список идентификаторов
     * @return модель для указанных идентификаторов
     */
    LocationViewModel createForIds(List<Integer> ids);

}
